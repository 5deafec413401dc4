/*
 * Passed by VirusScanViewModel.startQuickScan to its client. Each overridden method logs its step
 * under the tag "TL" (started, ready, progress, error, canceled or finished), and the ready, error
 * and finished steps write back to the owning model.
 */
package app.scan.viewmodel;

import android.util.Log;

import d.u.a.a.e_2;
import d.u.a.b.b_2;
import d.u.a.b.d_2;

import java.util.List;

public class QuickScanCallback extends e_2 {
    public final VirusScanViewModel owner;

    public QuickScanCallback(VirusScanViewModel owner){
        super();
        this.owner = owner;
    }

    @Override
    public void b() {
        Log.d("TL", "startQuickScan onScanStarted");

    }

    @Override
    public void a(int accurateScanResultSize, List<d_2> localScanResult) {
        Log.d("TL", "startQuickScan onScanReady " + localScanResult.size() +" APPs");


        // appCount becomes the size of localScanResult. accurateScanResultSize is in the signature
        // but is not stored.
        VirusScanViewModel.setAppCount(owner, localScanResult.size()); // 扫描应用的数量
    }

    @Override
    public void a(int currentProgress, int totalProgress, b_2 result) {
        //currentProgress 当前扫描完成数，totalProgress 总扫描数目

        Log.d("TL", "startQuickScan onScanProgress " + currentProgress + "/" + totalProgress);

        String pkgName = result.d();
        if(pkgName.isEmpty()){
            result.a().isEmpty();
        }
    }


    @Override
    public void a(int errorCode) {
        // errorCode 扫描结果错误码
        Log.d("TL", "startQuickScan onScanError " + errorCode);

        // Codes 1 to 8 map to a labeled message. Any other code leaves the string empty, so only
        // the earlier log line with the raw code identifies it.
        String errorString = "";
        if (errorCode == 1) {
            errorString = "Error " + errorCode + ": HOST_NOT_DEFINED";
        }
        else if (errorCode == 2) {
            errorString = "Error  " + errorCode + ": INVALID_INPUT, no samples to scan";
        }
        else if (errorCode == 3) {
            errorString = "Error " + errorCode + ": SERVER_NOT_AVAILABLE, please check the key in AndroidManifest.xml";
        }
        else if (errorCode == 4) {
            errorString = "Error " + errorCode + ": JSON_EXCEPTION";
        }
        else if (errorCode == 5) {
            errorString = "Error " + errorCode + ": IO_EXCEPTION";
        }
        else if (errorCode == 6) {
            errorString = "Error " + errorCode + ": NO_NETWORK";
        }
        else if (errorCode == 7) {
            errorString = "Error " + errorCode + ": SOCKET_TIMEOUT_EXCEPTION";
        }
        else if (errorCode == 8) {
            errorString = "Error " + errorCode + ": INVALID_KEY, please check the key in AndroidManifest.xml";
        }

        // The model is marked finished for every error code, before the message is logged.
        VirusScanViewModel.setFinished(owner, true);

        Log.d("TL", errorString);
    }

    @Override
    public void a() {
        Log.d("TL", "startQuickScan onScanCanceled");
    }

    @Override
    public void a(List<b_2> appResuls) {
        Log.d("TL", "startQuickScan onScanFinished " + appResuls.size() +" APPs");

        // processResultsOf calls processScanResults, which sets isFinish and builds the VirusInfo
        // lists from this list.
        VirusScanViewModel.processResultsOf(owner, appResuls);
    }
}

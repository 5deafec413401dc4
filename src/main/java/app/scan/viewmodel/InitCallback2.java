/*
 * Receives the result of engine initialisation for a VirusScanViewModel. On failure it logs the
 * code and marks the model finished; on success it logs and starts a quick scan.
 */
package app.scan.viewmodel;

import android.util.Log;

import app.engine.api.listener.InitListener;

public class InitCallback2 extends InitListener {
    public final VirusScanViewModel viewModel;

    public InitCallback2(VirusScanViewModel model) {
        super();
        viewModel = model;
    }


    @Override
    public void onError(int errorCode) {
        Log.d("TL","init onError, " + errorCode);
        VirusScanViewModel.setFinished(viewModel, true);
    }

    @Override
    public void onSuccess() {
        Log.d("TL","init onSuccess");
        VirusScanViewModel.runQuickScan(viewModel);
    }
}

/*
 * Runs a virus scan and fix screen. initView builds a scan view model and a fix view model, starts
 * the cloud scan and the fix, registers lifecycle callbacks, and shows the scanning fragment
 * holding both models. checkScanResult later picks the next screen: a result page when nothing was
 * found, or the virus result fragment built from the two models. The static accessors let helper
 * classes read the models, set dialogShown and call the inherited showResultPage.
 */
package com.briveto.lib_virus.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.security.comm.base.BaseResultActivity;
import com.briveto.lib_virus.R;

import app.model2.ResultText;
import app.result.ui.ResultFragment;
import app.scan.viewmodel.ScanFixViewModel;
import app.scan.viewmodel.VirusScanViewModel;
import app.security.scan.VirusResultFragment;
import app.security.scan.VirusScanFragment;
import app.ui.util.IntentUtils;
import app.ui.util.ResourceUtils;
import app.ui.util.StatusBarUtils;
import app.virus.scan.VirusScanLifecycleCallbacks;
import app.virus.scan.VirusScanPresenter;
import app.virus.scan.VirusScanPresenterImpl;

@Route(path = "/lib_virus/virusscanactivity")
public class VirusScanActivity extends BaseResultActivity<VirusScanPresenterImpl> implements VirusScanPresenter {
    /**
     * Both models stay null until initView; checkScanResult and the static getters read them
     * afterwards.
     */
    public VirusScanViewModel scanner;
    public ScanFixViewModel cleaner;

    // Static bridges used by helper classes.
    public static void callShowResultPage(VirusScanActivity activity) {
        showResultPage(activity);
    }

    public static VirusScanViewModel getScanner(VirusScanActivity activity) {
        return activity.scanner;
    }

    public static ScanFixViewModel getCleaner(VirusScanActivity activity) {
        return activity.cleaner;
    }

    public static void triggerShowResultPage(VirusScanActivity activity) {
        showResultPage(activity);
    }

    @Override
    public VirusScanPresenterImpl createPresenter() {
        return new VirusScanPresenterImpl();
    }

    @Override
    public int getNativeAdId() {
        return R.array.ad_virus_native;
    }

    @Override
    public int getInterstitialAdId() {
        return R.array.ad_virus_inter;
    }

    @Override
    public int getBannerAdId() {
        return 0;
    }

    /**
     * Shows the same fixed title and description pair as the clean branch of checkScanResult, but
     * checks no counts and ignores dialogShown.
     */
    public void showFixResult() {
        ResultText text = new ResultText();
        text.setOrgTitle(getString(R.string.virus_end_fix_title));
        text.setEndTitle(getString(R.string.virus_end_fix_title));
        text.setOrgDesc(getString(R.string.virus_end_fix_desc));
        text.setEndDesc(getString(R.string.virus_end_fix_desc));
        resultCallback = ResultFragment.newInstance(text);
        IntentUtils.replaceFragment(this.fragmentManager, resultCallback, getContainerId());
    }

    /**
     * When true, the clean branch of checkScanResult returns early, so the result page is not
     * shown again.
     */
    public boolean dialogShown = false;

    public void checkScanResult() {
        // All four conditions must hold for the clean page; a null scanner, any virus, a nonzero
        // status code or any bean from the fixer sends control to the result fragment instead.
        if (scanner != null && scanner.getVirusCount() == 0 && scanner.getStatusCode() == 0 && cleaner.getBeanCount() == 0) {
            // Returning here leaves the fragment currently in the container untouched.
            if (dialogShown) {
                return;
            }
            ResultText text = new ResultText();
            text.setOrgTitle(getString(R.string.virus_end_fix_title));
            text.setEndTitle(getString(R.string.virus_end_fix_title));
            text.setOrgDesc(getString(R.string.virus_end_fix_desc));
            text.setEndDesc(getString(R.string.virus_end_fix_desc));
            resultCallback = ResultFragment.newInstance(text);
            IntentUtils.replaceFragment(this.fragmentManager, resultCallback, getContainerId());
        } else {
            Fragment fragment = VirusResultFragment.newInstance(scanner, cleaner);
            IntentUtils.replaceFragment(this.fragmentManager, fragment, getContainerId());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initView() {
        super.initView();
        // Scanning and fixing start before the fragment is attached, so the fragment receives
        // models already running.
        this.scanner = new VirusScanViewModel(this);
        this.cleaner = new ScanFixViewModel(this);
        this.scanner.startCloudScan();
        this.cleaner.startFix();

        // Registered with recursive set to true, so the callbacks also see nested child fragments.
        this.fragmentManager.registerFragmentLifecycleCallbacks(new VirusScanLifecycleCallbacks(this), true);
        Fragment fragment = VirusScanFragment.newInstance(this.scanner, this.cleaner);
        IntentUtils.replaceFragment(this.fragmentManager, fragment, getContainerId());
    }

    /**
     * Returns the value it stored so callers can use the assignment in an expression.
     */
    public static boolean setDialogShown(VirusScanActivity activity, boolean dialogShown) {
        activity.dialogShown = dialogShown;
        return dialogShown;
    }

    /**
     * colorId is a color resource; it is resolved to a color value before being applied to the
     * status bar.
     */
    public void updateStatusBarColor(int colorId) {
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getAppColor(colorId));
    }
}

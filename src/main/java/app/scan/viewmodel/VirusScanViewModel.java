/*
 * Holds an app virus scan: the client built in the constructor, the app count, the full and
 * virus-only VirusInfo lists, the entry being fixed and a finished flag. startQuickScan hands a
 * QuickScanCallback to the client, whose results return through the static helpers.
 * processScanResults fills both lists on an io thread via VirusBeanBuilder, and openFixPage
 * uninstalls the first non-ignored virus.
 */
package app.scan.viewmodel;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.prefs.VirusPrefs;
import app.virus.model.StartState;
import app.virus.model.VirusInfo;
import app.util.packages.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VirusScanViewModel extends ViewModel implements Serializable {

    public d.u.a.a.d_2 mCloudScanClient; // 云查杀APP扫描client
    public int appCount;  // 扫描的应用数量
    public AppCompatActivity mActivity;
    //需要展示的病毒数据集合
    public List<VirusInfo> mVirusBeanList = new ArrayList<>();
    //当前修复的对象
    public VirusInfo mCurFixBean;
    //所有数据集合
    public List<VirusInfo> mAllBeanList = new ArrayList<>();
    public io.reactivex.disposables.CompositeDisposable mDisposables = new io.reactivex.disposables.CompositeDisposable();

    public boolean isFinish = false;

    /**
     * The builder gets the activity, is configured, and its a() result becomes the client. The
     * activity is kept for the label and string lookups in VirusBeanBuilder.
     */
    public VirusScanViewModel(AppCompatActivity context) {
        mActivity = context;

        // 使用Builder初始化clould scan client
        d.u.a.a.d_2.a_2 ab = new d.u.a.a.d_2.a_2(context);
        ab.a(d.u.a.b.e_2.INTL);
        ab.a(5000);
        ab.b(5000);
        mCloudScanClient = ab.a();
    }

    /**
     * These static helpers let the callbacks and builders in this package reach the instance. The
     * two setters return the value they were given.
     */
    public static void runQuickScan(VirusScanViewModel viewModel) {
        viewModel.startQuickScan();
    }

    public static AppCompatActivity getActivity(VirusScanViewModel viewModel) {
        return viewModel.mActivity;
    }

    public static List getAllBeanList(VirusScanViewModel viewModel) {
        return viewModel.mAllBeanList;
    }

    public static List getVirusBeanList(VirusScanViewModel viewModel) {
        return viewModel.mVirusBeanList;
    }

    public static boolean setFinished(VirusScanViewModel viewModel, boolean isFinish) {
        viewModel.isFinish = isFinish;
        return isFinish;
    }

    public static int setAppCount(VirusScanViewModel viewModel, int appCount) {
        viewModel.appCount = appCount;
        return appCount;
    }

    public static void processResultsOf(VirusScanViewModel viewModel, List appInfos) {
        viewModel.processScanResults(appInfos);
    }

    public int getStatusCode() {
        boolean freeFlag = VirusPrefs.isFixVirusReal();
        // true maps to 0 and false maps to 1.
        if (freeFlag == true) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Walks mVirusBeanList in order and returns the first entry not marked ignored. It returns
     * null when the list is empty or every entry is ignored.
     */
    @Nullable
    public final VirusInfo findFirstUnfixedVirus() {
        for (VirusInfo bean : mVirusBeanList) {
            if (!bean.isIgnore())
                return bean;
        }
        return null;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public List<VirusInfo> getVirusBeans() {
        return mVirusBeanList;
    }

    public VirusInfo getCurFixBean() {
        return mCurFixBean;
    }

    //获取所有恶意数据源的数量
    public int getVirusCount() {
        return mVirusBeanList.size();
    }

    public void startCloudScan() { // 调用云查杀成员变量实例运行扫描
        mCloudScanClient.a(new InitCallback2(this));
    }

    public void resetIgnoredVirus() {
        //重置病毒数据集合中已忽略的标记
        for (VirusInfo bean : mVirusBeanList) {
            if (bean.isIgnore())
                bean.setIgnore(false);
        }
    }

    public void stopScan() {
        isFinish = true;
        mCloudScanClient.d();
        // clear disposes every held subscription but leaves the composite usable, so a later
        // processScanResults can still add to it.
        mDisposables.clear();
    }

    public void updateStartState(boolean isStart) {
        VirusPrefs.setFixVirusReal(isStart);
        StartState state = new StartState();
        state.setStart(true);
    }

    public final void startQuickScan() { // 启动快速扫描APP
        mCloudScanClient.a(new QuickScanCallback(this));
    }

    public final void processScanResults(List<d.u.a.b.b_2> appInfos) {
        // isFinish is set before the lists are built, so it can read true while VirusBeanBuilder
        // is still filling them.
        isFinish = true;

        // The builder's subscribe runs on an io thread, so both lists are changed off the main
        // thread. No handlers are passed; the work lies in the builder's additions to the lists.
        io.reactivex.disposables.Disposable disposable = io.reactivex.Flowable.create(new VirusBeanBuilder(this, appInfos), io.reactivex.BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
        mDisposables.add(disposable);
    }

    public void openFixPage(Fragment fragment) {
        //从需要展示的病毒数据列表中取出一个未忽略的作为当前数据源
        if (mVirusBeanList.isEmpty()) {
            mCurFixBean = null;
            return;
        } else {
            //如果还没开始处理，取第一个；
            // 如果已经开始处理，取第一个未被处理的
            mCurFixBean = findFirstUnfixedVirus();
        }

        // A null here means every virus entry is ignored, so nothing is uninstalled.
        if(mCurFixBean == null) {
            return;
        }

        AppUtils.uninstallApp(fragment, mCurFixBean.getPkgname());
    }
}

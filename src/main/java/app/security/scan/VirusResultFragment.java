/*
 * Shows the outcome of a virus scan and drives the fix: a header with the combined issue count and
 * a danger, warning or safe colour, plus a list of result rows. The button or a row tap starts a
 * chain in which RemoveItemRunnable and WaitScanRunnable poll the two view models every 500 ms on
 * a shared Handler. After that, an Rx timer removes rows one by one, and ShowResultRunnable asks
 * the activity for the final page. setData must run before initView, because view binding and row
 * building read the models.
 */
package app.security.scan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briveto.lib_virus.R;
import com.briveto.lib_virus.ui.VirusScanActivity;

import app.base.mvp.BaseMvpFragment;
import app.ui.util.ResourceUtils;
import app.virus.result.ResultListAdapter;
import app.scan.animation.CustomItemAnimator;
import app.virus.model.ScanResult;
import app.scan.viewmodel.ScanFixViewModel;
import app.scan.viewmodel.VirusScanViewModel;
import app.prefs.VirusPrefs;
import app.util.PackageHelper;
import app.util.packages.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class VirusResultFragment extends BaseMvpFragment<VirusResultPresenterImpl> implements VirusResultView, View.OnClickListener {

    /**
     * Threat model set by setData; its virus count, status code and current fix item drive the
     * header and the fix chain.
     */
    public VirusScanViewModel virusInfo;
    /**
     * Cleanup model set by setData; its bean count adds to the header total and decides whether a
     * cleanup scan runs before row removal.
     */
    public ScanFixViewModel scanInfo;
    /**
     * Rows handed to the adapter and filled by buildItems; ResultItemClickListener indexes into
     * this list by adapter position.
     */
    public ArrayList<ScanResult> items = new ArrayList<>();

    public TextView virusNumText;
    public TextView virusDescText;
    public RecyclerView recyclerView;
    public ConstraintLayout topContent;
    public Button resultButton;

    /**
     * Created in initView and shared by every step of the chain; onDestroy clears all its pending
     * callbacks so none runs after the fragment is gone.
     */
    public Handler handler;
    public ResultListAdapter adapter;
    /**
     * Held as fields so the runnables can re-post themselves through the fragment and so
     * onDestroy's callback removal covers them.
     */
    public Runnable waitScanRunnable = new WaitScanRunnable(this);
    public Runnable removeItemRunnable = new RemoveItemRunnable(this);
    /**
     * Row-removal timer; startItemRemoval will not replace it while it is live, and onDestroy
     * disposes it.
     */
    public io.reactivex.disposables.Disposable subscription;

    /**
     * Set by startAnimation and cleared by RemoveItemRunnable once no current fix item remains;
     * while it is set, button taps do nothing.
     */
    public boolean animating;

    /**
     * Attaches both models before the fragment is shown, so bindViews and buildItems can read them
     * during initView.
     */
    public static VirusResultFragment newInstance(VirusScanViewModel vInfo, ScanFixViewModel afInfo) {
        VirusResultFragment fragment = new VirusResultFragment();
        fragment.setData(vInfo, afInfo);
        return fragment;
    }

    public void setData(VirusScanViewModel vInfo, ScanFixViewModel afInfo) {
        virusInfo = vInfo;
        scanInfo = afInfo;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.virus_result_button) {
            startAnimation();
        }
    }

    /**
     * The uninstall started by openFixPage answers here. An app still installed (the user
     * cancelled) is marked ignored, so RemoveItemRunnable moves on to the next one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // virusInfo is read without a null check, so this path needs a threat model; the ignore
        // flag is picked up by the next 500 ms poll of RemoveItemRunnable.
        if (requestCode == 83 && virusInfo.getCurFixBean() != null
                && AppUtils.isInstalled(getContext(), virusInfo.getCurFixBean().getPkgname())) {
            virusInfo.getCurFixBean().setIgnore(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the removal timer and every polling runnable, which would otherwise keep updating
        // views of a destroyed fragment.
        if (subscription != null) {
            subscription.dispose();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_virus_result;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The handler exists before any listener that posts to it is attached; bindViews and
        // buildItems depend on setData having already supplied the models.
        handler = new Handler();
        bindViews(view);
        buildItems();
        resultButton = view.findViewById(R.id.virus_result_button);
        recyclerView = view.findViewById(R.id.virus_result_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter = new ResultListAdapter(items);
        recyclerView.setAdapter(adapter);
        resultButton.setOnClickListener(this);
        adapter.setItemClickListener(new ResultItemClickListener(this));
    }

    /**
     * Sets the first header state. Any threat gives the danger colour; otherwise a status issue or
     * cleanup beans give the warning colour; if neither applies, the layout's own colour stays.
     */
    public final void bindViews(View view) {
        topContent = view.findViewById(R.id.top_content);
        virusNumText = view.findViewById(R.id.virus_num);
        virusDescText = view.findViewById(R.id.virus_desc);
        TextView stateText = view.findViewById(R.id.virus_state);

        int virusNum = 0;
        if (virusInfo != null) {
            if (virusInfo.getVirusCount() != 0) {
                topContent.setBackgroundColor(ResourceUtils.getColor(context, R.color.danger_color));
                stateText.setText(R.string.virus_danger);
            } else if (virusInfo.getStatusCode() != 0 || (scanInfo != null && scanInfo.getBeanCount() != 0)) {
                topContent.setBackgroundColor(ResourceUtils.getColor(context, R.color.warning_color));
                stateText.setText(R.string.virus_warn);
            }
            // Total is threats plus status code plus cleanup beans. For example, 2 threats, status
            // 1 and 3 beans show 5 with the plural text. Without a threat model the total stays 0,
            // even when cleanup beans exist.
            virusNum = virusInfo.getVirusCount() + virusInfo.getStatusCode() + (scanInfo != null ? scanInfo.getBeanCount() : 0);
        }
        virusNumText.setText(virusNum + "");
        if (virusNum == 1) {
            virusDescText.setText(R.string.virus_num);
        } else {
            virusDescText.setText(R.string.virus_nums);
        }
    }

    /**
     * Button entry point: records the scan time, switches the list to the custom item animator,
     * then picks the first step. Threats go first through openFixPage and removal polling.
     * Otherwise a non-zero status code calls updateStartState(true), and then either the cleanup
     * scan runs with wait polling, if beans exist, or row removal starts at once.
     */
    public final void startAnimation() {
        if (animating) {
            return;
        }
        animating = true;
        VirusPrefs.setVirusLastScan();
        recyclerView.setItemAnimator(new CustomItemAnimator());

        if (virusInfo != null) {
            if(virusInfo.getVirusCount() != 0){
                virusInfo.openFixPage(this);
                handler.postDelayed(removeItemRunnable, 500);
            }else{
                if (virusInfo.getStatusCode() != 0){
                    virusInfo.updateStartState(true);
                    if (scanInfo == null || scanInfo.getBeanCount() == 0) {
                        startItemRemoval();
                    }else{
                        scanInfo.startScan();
                        handler.postDelayed(waitScanRunnable, 500);
                    }
                }else{
                    if (scanInfo == null || scanInfo.getBeanCount() == 0) {
                        startItemRemoval();
                    }else{
                        scanInfo.startScan();
                        handler.postDelayed(waitScanRunnable, 500);
                    }
                }
            }
        } else if (scanInfo == null || scanInfo.getBeanCount() == 0) {
            startItemRemoval();
        } else {
            scanInfo.startScan();
            handler.postDelayed(waitScanRunnable, 500);
        }
    }


    public final void startItemRemoval() {
        // Four callers reach this method (button, row tap and both runnables), and this check
        // keeps them from stacking a second live timer; a disposed timer may be replaced.
        if (subscription != null && !subscription.isDisposed()) {
            return;
        }
        // removes the first item every 400 ms until one is left, then shows the result
        subscription = io.reactivex.Flowable.interval(400, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    Log.i("tag", "=======startItemRemove========>>>");
                    // items.size() is the stop condition, so this relies on adapter.removeItem
                    // shrinking this same list. With three rows, the ticks at 400 and 800 ms
                    // remove two, and the tick at 1200 ms finds one left and finishes.
                    if (items.size() > 1) {
                        adapter.removeItem(0);
                    } else {
                        // Disposing from inside its own tick stops further ticks; the counts
                        // refresh, and the result page follows 500 ms later on the shared handler.
                        subscription.dispose();
                        updateCounts();
                        handler.postDelayed(new ShowResultRunnable(this), 500);
                    }
                }, new ScanErrorHandler(this));
    }


    /**
     * Recomputes the header from live model values with the same sum as bindViews, then recolours
     * the toolbar, status bar and header. The activity calls are skipped when the host is not
     * VirusScanActivity, but the header colour still changes.
     */
    public final void updateCounts() {
        int virusCount = 0;
        int statusCode = 0;
        int fixCount = 0;
        if (virusInfo != null) {
            virusCount = virusInfo.getVirusCount();
            statusCode = virusInfo.getStatusCode();
        }
        if (scanInfo != null) {
            fixCount = scanInfo.getBeanCount();
        }
        int virusNum = virusCount + fixCount + statusCode;
        virusNumText.setText(virusNum + "");
        if (virusNum == 1) {
            virusDescText.setText(R.string.virus_num);
        } else {
            virusDescText.setText(R.string.virus_nums);
        }

        // set background color
        if (virusCount > 0 || statusCode > 0) {
            if (getActivity() instanceof VirusScanActivity) {
                ((VirusScanActivity)getActivity()).
                        setToolbarStyle(ResourceUtils.getAppColor(R.color.virus_danger_color),
                                R.string.virus_result_title, R.drawable.ic_arrow_back_white, Color.WHITE);
                ((VirusScanActivity)getActivity()).updateStatusBarColor(R.color.virus_danger_color);
            }
            topContent.setBackgroundColor(ResourceUtils.getAppColor(R.color.danger_color));
        }else if (fixCount > 0) {
            if (getActivity() instanceof VirusScanActivity) {
                ((VirusScanActivity)getActivity()).
                        setToolbarStyle(ResourceUtils.getAppColor(R.color.virus_warning_color),
                                R.string.virus_result_title, R.drawable.ic_arrow_back_white, Color.WHITE);
                ((VirusScanActivity)getActivity()).updateStatusBarColor(R.color.virus_warning_color);
            }
            topContent.setBackgroundColor(ResourceUtils.getAppColor(R.color.warning_color));
        }
        // A total of zero skips both branches above, so the safe colours are the only ones
        // applied.
        if (virusNum == 0){
            if (getActivity() instanceof VirusScanActivity) {
                ((VirusScanActivity)getActivity()).
                        setToolbarStyle(ResourceUtils.getAppColor(R.color.virus_safe_color),
                                R.string.virus_result_title, R.drawable.ic_arrow_back_white, Color.WHITE);
                ((VirusScanActivity)getActivity()).updateStatusBarColor(R.color.virus_safe_color);
            }
            topContent.setBackgroundColor(ResourceUtils.getAppColor(R.color.safe_color));
        }
    }

    /**
     * Appends rows in a fixed order: a type 3 status row when the status code is non-zero, a type
     * 1 threat row when a threat model exists, and always a type 2 cleanup row. It only appends,
     * so it must run once per list.
     */
    public final void buildItems() {
        if (virusInfo != null && virusInfo.getStatusCode() != 0) {
            ScanResult result = new ScanResult();
            result.setType(3);
            items.add(result);
        }
        if (virusInfo != null) {
            int virusNum = virusInfo.getVirusCount();
            ScanResult result = new ScanResult();
            result.setNum(virusNum);
            int appNum = PackageHelper.INSTANCE.getInstalledPackageCount(context.getPackageManager(),context);
            result.setAppNum(appNum);
            result.setType(1);
            result.addVirusBeans(virusInfo.getVirusBeans());
            // The index is 1 when the row's count is zero and 0 otherwise; for example, no threats
            // give the threat row index 1.
            if (virusNum == 0) {
                result.setIndex(1);
            } else {
                result.setIndex(0);
            }
            items.add(result);
        }
        int fixNum = scanInfo != null ? scanInfo.getBeanCount() : 0;
        ScanResult result = new ScanResult();
        result.setNum(fixNum);
        result.setType(2);
        if (fixNum == 0) {
            result.setIndex(1);
        } else {
            result.setIndex(0);
        }
        items.add(result);
    }


    @Override
    public VirusResultPresenterImpl createPresenter() {
        return new VirusResultPresenterImpl();
    }

}

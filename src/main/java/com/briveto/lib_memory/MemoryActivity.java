/*
 * Hosts the memory-cleaning flow inside the base result activity. initView creates a system memory
 * data source, registers fragment lifecycle callbacks that receive this activity, and swaps in an
 * animation fragment built around that data source. showEndDialog later replaces the container
 * with a result fragment whose text reports a percentage, and that fragment is kept in
 * resultCallback.
 */
package com.briveto.lib_memory;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.security.comm.base.BaseResultActivity;

import app.memory.MemoryFragmentLifecycleCallbacks;
import app.memory.MemoryPresenter;
import app.memory.MemoryPresenterView;
import app.memory.animation.MemoryAnimationFragment;
import app.memory.data.MemoryDataSource;
import app.memory.data.SystemMemoryDataSource;
import app.model2.ResultText;
import app.result.ui.ResultFragment;
import app.ui.util.IntentUtils;
import app.ui.util.ResourceUtils;

@Route(path = "/lib_memory/memoryactivity")
public class MemoryActivity extends BaseResultActivity<MemoryPresenter> implements MemoryPresenterView {
    /**
     * Passed to the animation fragment; null until initView assigns it.
     */
    public MemoryDataSource adHelper;

    // Static bridge to the base class's result page for helper classes.
    public static void callShowResultPage(MemoryActivity activity) {
        showResultPage(activity);
    }

    @Override
    public int getNativeAdId() {
        return R.array.ad_mem_native;
    }

    @Override
    public int getInterstitialAdId() {
        return R.array.ad_mem_inter;
    }

    @Override
    public int getBannerAdId() {
        return 0;
    }

    /**
     * Shows no ad itself: it replaces the container content with the animation fragment, which
     * gets both the data source and this activity.
     */
    public final void showInterstitial() {
        Fragment fragment = MemoryAnimationFragment.newInstance(adHelper, this);
        IntentUtils.replaceFragment(this.fragmentManager, fragment, getContainerId());
    }

    /**
     * When desk is 0 the ResultText keeps its default fields. Otherwise both the original and end
     * fields get the same title and a description with desk formatted in and '%' appended, e.g. 35
     * gives the formatted memory_end_desc text followed by '%'.
     */
    public void showEndDialog(int desk) {
        ResultText resultText = new ResultText();
        if (desk != 0) {
            resultText.setOrgDesc(ResourceUtils.getFormattedString(this, R.string.memory_end_desc, desk) + "%");
            resultText.setOrgTitle(ResourceUtils.getString(this, R.string.memory_end_title));
            resultText.setEndTitle(ResourceUtils.getString(this, R.string.memory_end_title));
            resultText.setEndDesc(ResourceUtils.getFormattedString(this, R.string.memory_end_desc, desk) + "%");
        }
        // The fragment is kept in the inherited resultCallback field as well as being shown.
        resultCallback = ResultFragment.newInstance(resultText);
        IntentUtils.replaceFragment(this.fragmentManager, resultCallback, getContainerId());
    }

    @Override
    public void initView() {
        super.initView();
        // The data source is created before showInterstitial so the animation fragment receives a
        // non-null source.
        adHelper = new SystemMemoryDataSource();
        this.fragmentManager.registerFragmentLifecycleCallbacks(new MemoryFragmentLifecycleCallbacks(this), true);
        showInterstitial();
    }

    @Override
    public MemoryPresenter createPresenter() {
        return new MemoryPresenter();
    }
}

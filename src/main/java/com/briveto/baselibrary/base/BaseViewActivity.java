/*
 * Adds a presenter to the base activity. After the layout is set, onCreate creates the presenter,
 * binds this activity as its view, then calls initView and initData in that order. onDestroy
 * releases the presenter's view.
 */
package com.briveto.baselibrary.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.base.mvp.BasePresenter;
import app.base.mvp.BaseView;

public abstract class BaseViewActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    public P presenter;
    public FragmentManager fragmentManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter must not return null, because setView is called on the result at once.
        presenter = createPresenter();
        presenter.setView(this);
        fragmentManager = getSupportFragmentManager();
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.releaseView();
        }
        if (fragmentManager != null) {
            fragmentManager.registerFragmentLifecycleCallbacks(null, true);
        }
    }

    public void initData() {
    }

    public void initView() {
    }

    public abstract P createPresenter();

}

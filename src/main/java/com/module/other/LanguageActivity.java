/*
 * Lists languages from a LocaleManager in a vertical RecyclerView and gives item clicks to a
 * listener built with this activity. initView runs once from onCreate. It sets up the toolbar
 * first and then creates the manager, adapter and listener in that order. The static getter
 * exposes the manager outside the instance.
 */
package com.module.other;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briveto.baselibrary.base.BaseActivity;

import app.locale.LocaleManager;
import app.settings.FinishLanguageClickListener;
import app.settings.LanguageItemClickListener;
import app.settings.adapter.LanguageAdapter;
import app.ui.util.StatusBarUtils;

public class LanguageActivity extends BaseActivity implements View.OnClickListener {

    public RecyclerView recyclerView;
    public LanguageAdapter languageAdapter;
    public LocaleManager languageData;
    public Toolbar toolbar;

    public static LocaleManager getLanguageData(LanguageActivity activity) {
        return activity.languageData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //initView
        initView();

    }

    /**
     * Finds the toolbar by id, so it needs the layout from getLayoutId to be in place; the
     * navigation click listener receives this activity.
     */
    public final void initToolbar() {
        //setStatusBarColor
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.main_color));

        //findview
        toolbar = findViewById(R.id.tool_bar);

        //set title
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.setting_language);
        }

        //setting left back button icon
        toolbar.setNavigationOnClickListener(new FinishLanguageClickListener(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_language;
    }

    //initView
    public final void initView() {
        //initToolbar
        initToolbar();

        //language data
        languageData = new LocaleManager();
        //findView
        recyclerView = findViewById(R.id.language_recy);
        //setting RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the list from the manager once, when it is created; later changes in
        // the manager are not pulled in here.
        languageAdapter = new LanguageAdapter(R.layout.item_language, languageData.getLanguages());
        recyclerView.setAdapter(languageAdapter);
        //setting button click listener
        languageAdapter.setOnItemClickListener(new LanguageItemClickListener(this));

    }

    @Override
    public void onClick(View view) {

        }


}

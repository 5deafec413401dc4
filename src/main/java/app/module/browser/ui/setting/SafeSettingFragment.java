/*
 * Builds one radio button per search engine the presenter supplies, checks the one marked as
 * chosen, and sends a tapped engine's click URL back to the presenter to store. The presenter
 * wraps a SearchManager made on this fragment's context. initView must run before initData, so the
 * group exists to hold the buttons.
 */
package app.module.browser.ui.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.module.browsermodule.R;

import java.util.List;

import app.base.mvp.BaseMvpFragment;
import app.browser.model.SpeedDialItem;
import app.module.browser.ui.setting.mvp.SafeSettingPresenter;
import browser.search.SearchManager;

/**
 * Lists the search engines; the one tapped becomes the browser's search engine.
 */
public class SafeSettingFragment extends BaseMvpFragment<SafeSettingPresenter> {
    public RadioGroup engineGroup;

    public static SafeSettingFragment newInstance() {
        return new SafeSettingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.browser_safe_setting_fragment;
    }

    @Override
    public SafeSettingPresenter createPresenter() {
        return new SafeSettingPresenter(new SearchManager(context), this);
    }

    @Override
    public void initView(View view) {
        engineGroup = view.findViewById(R.id.browser_safe_setting_search_recycle);
    }

    @Override
    public void initData() {
        List<SpeedDialItem> engines = presenter.getSearchEngines();
        for (SpeedDialItem engine : engines) {
            RadioButton button = new RadioButton(context);
            button.setText(engine.getName());
            button.setPadding(24, 32, 24, 32);
            // The button joins the group before it is checked, so the group knows of it and keeps
            // only one button checked.
            engineGroup.addView(button);
            button.setChecked(engine.isChecked());
            button.setOnClickListener(v -> presenter.setSearchEngine(engine.getClickUrl()));
        }
    }
}

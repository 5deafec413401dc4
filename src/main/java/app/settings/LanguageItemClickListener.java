package app.settings;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.other.LanguageActivity;

import d.t.c.store.EventBusManager;
import d.t.c.store.PreferenceStore;
import app.item.SimpleItem;
import app.prefs.AdConfigStore;

/**
 * 为 LanguageActivity 中的语言列表添加点击监听器：保存所选语言并关闭页面.
 */
public class LanguageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * 持有 LanguageActivity，用于读取语言列表并在选择后关闭页面.
     */
    public final LanguageActivity activity;

    /**
     * @param activity 持有该监听器的 LanguageActivity
     */
    public LanguageItemClickListener(LanguageActivity activity) {
        // The activity both supplies the language list indexed by position in a() and is finished
        // after a pick. a() stores the chosen code in the preference store and config, and the
        // name in config, and applies the language to the base context, all before finishing. The
        // position must be a valid index into getLanguages().
        this.activity = activity;
    }

    /**
     * 选中某个语言项.
     *
     * @param adapter  adapter 必须重写参数，但不会用到.
     * @param view     view 必须重写参数，但不会用到.
     * @param position 被点击的语言在列表中的位置.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 1.保存所选语言代码.
        PreferenceStore.getInstance().putString("language_code", LanguageActivity.getLanguageData(activity).getLanguages().get(position).getCode());
        // 2.put language code to config.
        AdConfigStore.setLanguageCode(LanguageActivity.getLanguageData(activity).getLanguages().get(position).getCode());
        // 3.put language name to show it in setting list item.
        AdConfigStore.setLanguageName(LanguageActivity.getLanguageData(activity).getLanguages().get(position).getName());
        // 4.将所选语言应用到当前 Context.
        LanguageActivity.getLanguageData(activity).applyLocale(activity.getBaseContext());
        // 5.通过 EventBusManager 通知其他页面.
        EventBusManager.getInstance().post(new SimpleItem());
        // 6.finish directly.
        activity.finish();
    }
}

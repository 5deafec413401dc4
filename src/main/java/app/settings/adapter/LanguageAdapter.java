/*
 * Shows a list of LanguageItem objects with BaseQuickAdapter, writing each item's name into the
 * text_language view of the row layout given to the constructor.
 */
package app.settings.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.other.R;

import app.locale.LanguageItem;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LanguageAdapter extends BaseQuickAdapter<LanguageItem, BaseViewHolder> {

    /**
     *
     * @param layoutResId 列表项布局
     * @param data 语言列表
     */
    public LanguageAdapter(int layoutResId, @Nullable List<LanguageItem> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LanguageItem item) {
        // Called for each bound row. Only getName is displayed; the item's other fields are
        // ignored here.
        helper.setText(R.id.text_language, item.getName());
    }
}

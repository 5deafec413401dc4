/*
 * Builds one grid item for an app: an icon spanning the item's width, a centered title of up to
 * two lines below it, and a pressed-state overlay on top. initLayout runs from every constructor.
 * setIcon and setTitle fill in the content, and setIconRatio replaces the ratio of 1 set during
 * initialization.
 */
package com.nordabex.sdk.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.nordabex.sdk.R;

public class AppItemLayout extends RelativeLayout {
    public AppCompatTextView title;
    public GeneralImageView icon;
    public View divider;

    public AppItemLayout(Context context) {
        super(context);
        initLayout(context);
    }

    public AppItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public AppItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public final void initLayout(Context context) {
        icon = new GeneralImageView(context);
        icon.setId(R.id.qury_card_app_item_icon);

        title = new AppCompatTextView(context);
        title.setId(R.id.qury_card_app_item_title);

        divider = new View(context);

        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        icon.setSizeRatio(1);
        RelativeLayout.LayoutParams iconLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(icon, iconLayoutParams);

        title.setMaxLines(2);
        title.setGravity(Gravity.CENTER);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextSize(12);
        title.setTextColor(getResources().getColorStateList(R.color.qury_color_card_description));
        RelativeLayout.LayoutParams titleLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The title is placed below the icon through the icon's id, so the id assignment above is
        // required for this rule.
        titleLayoutParams.addRule(BELOW, R.id.qury_card_app_item_icon);
        titleLayoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_3);
        addView(title, titleLayoutParams);

        // This last-added view has no id and is drawn over the icon and the title. It reaches from
        // the item's top to the title's bottom, so the press selector background covers the whole
        // item.
        divider.setBackgroundResource(R.drawable.qury_selector_card_layer_press);
        RelativeLayout.LayoutParams dividerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        dividerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        dividerLayoutParams.addRule(ALIGN_BOTTOM, R.id.qury_card_app_item_title);
        addView(divider, dividerLayoutParams);
    }

    public void setIcon(String url) {
        icon.loadImage(url, 0);
    }

    public void setTitle(String titleString) {
        title.setText(titleString);
    }

    public void setIconRatio(float ratio) {
        icon.setSizeRatio(ratio);
    }
}

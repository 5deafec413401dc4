/*
 * Builds one ad tile: an icon filling the tile's width with a size ratio of 1, a centered two-line
 * title under it, and a pressed-state overlay. initLayout runs from each constructor, and
 * afterwards setIcon and setTitle only fill in the content.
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

public class AdTilesLayout extends RelativeLayout {
    public AppCompatTextView title;
    public GeneralImageView icon;
    public View divider;


    public AdTilesLayout(Context context) {
        super(context);
        initLayout(context);
    }

    public AdTilesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public AdTilesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public final void initLayout(Context context) {
        icon = new GeneralImageView(context);
        icon.setId(R.id.qury_card_ad_tiles_item_icon);

        title = new AppCompatTextView(context);
        title.setId(R.id.qury_card_ad_tiles_item_title);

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
        // The title is positioned below the icon by id, so the icon's id set above must stay in
        // place for this rule to resolve.
        titleLayoutParams.addRule(BELOW, R.id.qury_card_ad_tiles_item_icon);
        titleLayoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_7);
        addView(title, titleLayoutParams);

        // This view is added last, so it is drawn above the icon and the title. It spans from the
        // parent's top to the title's bottom, so the press selector background covers the whole
        // tile.
        divider.setBackgroundResource(R.drawable.qury_selector_card_layer_press);
        RelativeLayout.LayoutParams dividerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        dividerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        dividerLayoutParams.addRule(ALIGN_BOTTOM, R.id.qury_card_ad_tiles_item_title);
        addView(divider, dividerLayoutParams);
    }

    public void setIcon(String url) {
        icon.loadImage(url, 0);
    }

    public void setTitle(String titleString) {
        title.setText(titleString);
    }
}

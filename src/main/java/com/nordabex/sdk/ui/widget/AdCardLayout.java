/*
 * Builds an ad card entirely in code: an icon at the top start, a fixed-size action button at the
 * end, and between them a vertical column with a title and a description, with a thin divider
 * underneath. initLayout runs from every constructor. It creates the children, gives each an id so
 * RelativeLayout rules can refer to them, and registers portrait and landscape margin rules. The
 * setters then fill in text and images. setLandscape reads the icon's current visibility, so it
 * must be called after setIconVisiable to position the content correctly.
 */
package com.nordabex.sdk.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.action.SearchUtils;
import app.search.margin.MarginRegistry;
import app.search.margin.MarginRule;

import com.nordabex.sdk.R;

public class AdCardLayout extends RelativeLayout {
    public AppCompatTextView descriptionView;
    public AppCompatTextView titleView;
    public AppCompatTextView actionButton;
    public GeneralImageView icon;
    public LinearLayout contentLayout;
    public View divider;

    public MarginRegistry marginHelper;

    public AdCardLayout(Context context) {
        super(context);
        initLayout(context);
    }

    public AdCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public AdCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * Runs once per instance from each constructor; pixel sizes are read from dimension resources
     * once and reused across the children's layout params.
     */
    public final void initLayout(Context context) {
        int qury_8 = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_8);
        int qury_16 = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_16);
        int qury_26 = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_26);
        int qury_46 = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_46);
        // Minimum card height
        setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.qury_dp_62));

        // Ad card icon
        icon = new GeneralImageView(context);
        icon.setId(R.id.qury_card_ad_icon);

        // Ad card action button
        actionButton = new AppCompatTextView(context);
        actionButton.setId(R.id.qury_card_ad_action);

        contentLayout = new LinearLayout(context);
        contentLayout.setId(R.id.qury_card_ad_content);
        // Ad card content text
        titleView = new AppCompatTextView(context);
        titleView.setId(R.id.qury_card_ad_title);
        // Ad card content description
        descriptionView = new AppCompatTextView(context);
        descriptionView.setId(R.id.qury_card_ad_description);

        // Ad card divider
        divider = new View(context);
        divider.setId(R.id.qury_card_ad_divide);

        // Add Icon
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The icon is pinned to the top rather than centered, and it uses the same qury_dp_8 top
        // margin as the content column, so the icon's top lines up with the title's when the text
        // wraps to several lines.
        RelativeLayout.LayoutParams iconLayoutParams = new LayoutParams(qury_46, qury_46);
        iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        iconLayoutParams.topMargin = qury_8;
        iconLayoutParams.leftMargin = qury_16;
        // The margin is set both as leftMargin and through the start-margin helper, paired with
        // the LEFT and START rules above, so the position is right in both left-to-right and
        // right-to-left layouts.
        SearchUtils.setStartMargin(iconLayoutParams, qury_16);
        addView(icon, iconLayoutParams);

        // Add action button
        actionButton.setText(R.string.qury_card_action_view);
        actionButton.setTextSize(12);
        actionButton.setTextColor(getResources().getColorStateList(R.color.qury_color_card_action_white_normal));
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setBackgroundResource(R.drawable.qury_selector_card_action_blue);
        int actionButtonWidth = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_48);
        int actionButtonHeight = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_24);
        RelativeLayout.LayoutParams actionLayoutParams = new LayoutParams(actionButtonWidth, actionButtonHeight);
        actionLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        actionLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        actionLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        actionLayoutParams.rightMargin = qury_16;
        SearchUtils.setEndMargin(actionLayoutParams, qury_16);
        addView(actionButton, actionLayoutParams);

        // Add Content Area
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setMinimumHeight(qury_46);
        // A MATCH_PARENT width combined with rules toward both the icon and the action button
        // makes the column stretch across the gap between them, less its start and end margins.
        RelativeLayout.LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        contentLayoutParams.addRule(ALIGN_PARENT_TOP);
        contentLayoutParams.addRule(RIGHT_OF, R.id.qury_card_ad_icon);
        contentLayoutParams.addRule(END_OF, R.id.qury_card_ad_icon);
        contentLayoutParams.addRule(LEFT_OF, R.id.qury_card_ad_action);
        contentLayoutParams.addRule(START_OF, R.id.qury_card_ad_action);
        contentLayoutParams.topMargin = qury_8;
        contentLayoutParams.leftMargin = qury_16;
        contentLayoutParams.rightMargin = qury_16;
        SearchUtils.setStartMargin(contentLayoutParams, qury_16);
        SearchUtils.setEndMargin(contentLayoutParams, qury_16);
        addView(contentLayout, contentLayoutParams);

        // Add title
        titleView.setTextSize(16);
        titleView.setTextColor(getResources().getColorStateList(R.color.qury_color_card_title));
        // The title and the description are each capped at two lines with an ending ellipsis, so
        // the column holds at most four text lines.
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        contentLayout.addView(titleView, titleLayoutParams);

        // Add description
        descriptionView.setTextSize(12);
        descriptionView.setTextColor(getResources().getColorStateList(R.color.qury_color_card_description));
        descriptionView.setMaxLines(2);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams descLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        descLayoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_2);
        contentLayout.addView(descriptionView, descLayoutParams);

        // Add divider
        divider.setBackgroundResource(R.drawable.qury_selector_card_line_background);
        int dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_2of3);
        // The divider sits below the content column and runs from the column's start edge to the
        // action button's end edge, so it does not extend under the icon.
        RelativeLayout.LayoutParams dividerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight);
        dividerLayoutParams.addRule(BELOW, R.id.qury_card_ad_content);
        dividerLayoutParams.addRule(ALIGN_LEFT, R.id.qury_card_ad_content);
        dividerLayoutParams.addRule(ALIGN_START, R.id.qury_card_ad_content);
        dividerLayoutParams.addRule(ALIGN_RIGHT, R.id.qury_card_ad_action);
        dividerLayoutParams.addRule(ALIGN_END, R.id.qury_card_ad_action);
        dividerLayoutParams.topMargin = qury_8;
        addView(divider, dividerLayoutParams);

        // Two rules are registered under the same key, margin, tagged port and land and carrying
        // the qury_dp_16 and qury_dp_26 sizes; setLandscape passes this key and its flag to the
        // registry.
        marginHelper = new MarginRegistry();
        marginHelper.register(MarginRule.of("margin", "port", qury_16));
        marginHelper.register(MarginRule.of("margin", "land", qury_26));
    }

    public void setIcon(String url) {
        icon.loadImage(url, 0);
    }

    public void setIconVisiable(boolean visiable) {
        icon.setVisibility(visiable ? VISIBLE : GONE);
    }

    /**
     * INVISIBLE rather than GONE keeps the divider's height and top margin in the layout, so
     * hiding it does not change the card's height.
     */
    public void setDivideVisiable(boolean visiable) {
        divider.setVisibility(visiable ? VISIBLE : INVISIBLE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    /**
     * A null or empty string restores the default action label set in initLayout instead of
     * leaving the button blank.
     */
    public void setActionText(String actionText) {
        if (TextUtils.isEmpty(actionText)) {
            actionButton.setText(R.string.qury_card_action_view);
        } else {
            actionButton.setText(actionText);
        }
    }

    /**
     * Only the action button receives the listener, so taps elsewhere on the card are not routed
     * to it.
     */
    public void setClickListener(OnClickListener clickListener) {
        actionButton.setOnClickListener(clickListener);
    }

    /**
     * Example: with the icon GONE and landscape true, only the content column and the button get
     * the landscape margin, and the icon is left alone. With the icon VISIBLE, the icon takes the
     * landscape margin and the column is reset with false. An INVISIBLE icon keeps its own margin,
     * but the column is still reset with false.
     */
    public void setLandscape(boolean landscape) {
        if (icon.getVisibility() == VISIBLE) {
            marginHelper.applyLeftMargin(icon, "margin", landscape);
        }
        if (icon.getVisibility() == GONE) {
            marginHelper.applyLeftMargin(contentLayout, "margin", landscape);
        } else {
            marginHelper.applyLeftMargin(contentLayout, "margin", false);
        }
        marginHelper.applyRightMargin(actionButton, "margin", landscape);
    }
}

/*
 * Builds an app card in code: an icon centered vertically at the start, a fixed-size action button
 * at the end, a title and a one-line description between them, a divider below, and a press
 * overlay covering the card. initLayout runs from every constructor and assigns ids so
 * RelativeLayout rules can anchor children to each other; the setters then fill in the content.
 * The click listener is attached to the whole card as well as to the button. setLandscape always
 * adjusts the icon's margin, whatever its visibility.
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

public class AppCardLayout extends RelativeLayout {
    public AppCompatTextView descriptionView;
    public AppCompatTextView titleView;
    public AppCompatTextView actionButton;
    public GeneralImageView icon;
    public LinearLayout contentLayout;
    public View divider;
    public View pressLayer;

    public MarginRegistry marginHelper;

    public AppCardLayout(Context context) {
        super(context);
        initLayout(context);
    }

    public AppCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public AppCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public final void initLayout(Context context) {
        int qury_8 = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_8);
        int qury_16 = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_16);
        int qury_26 = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_26);
        int qury_46 = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_46);
        // Minimum card height
        setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.qury_dp_62));

        // App card icon
        icon = new GeneralImageView(context);
        // Ids are set right after creation because later rules locate siblings by them: the
        // content sits beside the icon and the button, the divider sits below the content, and the
        // overlay reaches down to the divider.
        icon.setId(R.id.qury_card_app_icon);

        // App card action button
        actionButton = new AppCompatTextView(context);
        actionButton.setId(R.id.qury_card_app_action);

        contentLayout = new LinearLayout(context);
        contentLayout.setId(R.id.qury_card_app_content);
        // App card content text
        titleView = new AppCompatTextView(context);
        titleView.setId(R.id.qury_card_app_title);
        // App card content description
        descriptionView = new AppCompatTextView(context);
        descriptionView.setId(R.id.qury_card_app_description);

        // App card divider
        divider = new View(context);
        divider.setId(R.id.qury_card_app_divide);

        // Press state layer
        pressLayer = new View(context);

        // Add Icon
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The margin is set both as leftMargin and through the start-margin helper, together with
        // the LEFT and START rules, so the icon is placed correctly in both layout directions.
        RelativeLayout.LayoutParams iconLayoutParams = new LayoutParams(qury_46, qury_46);
        iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        iconLayoutParams.leftMargin = qury_16;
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
        // Centering the column and its own gravity keeps a short title and description vertically
        // centered beside the icon, whose qury_dp_46 size is also the column's minimum height.
        contentLayout.setGravity(Gravity.CENTER_VERTICAL);
        contentLayout.setMinimumHeight(qury_46);
        RelativeLayout.LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // A MATCH_PARENT width between the icon rule and the button rule stretches the column
        // across the gap between them.
        contentLayoutParams.addRule(CENTER_VERTICAL);
        contentLayoutParams.addRule(RIGHT_OF, R.id.qury_card_app_icon);
        contentLayoutParams.addRule(LEFT_OF, R.id.qury_card_app_action);
        contentLayoutParams.addRule(END_OF, R.id.qury_card_app_icon);
        contentLayoutParams.addRule(START_OF, R.id.qury_card_app_action);
        contentLayoutParams.topMargin = qury_8;
        contentLayoutParams.leftMargin = qury_16;
        contentLayoutParams.rightMargin = qury_16;
        SearchUtils.setStartMargin(contentLayoutParams, qury_16);
        SearchUtils.setEndMargin(contentLayoutParams, qury_16);
        addView(contentLayout, contentLayoutParams);

        // Add title
        titleView.setTextSize(16);
        titleView.setTextColor(getResources().getColorStateList(R.color.qury_color_card_title));
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        contentLayout.addView(titleView, titleLayoutParams);

        // Add description
        descriptionView.setTextSize(12);
        descriptionView.setTextColor(getResources().getColorStateList(R.color.qury_color_card_description));
        // The description is limited to one line here, so with a two-line title the column holds
        // at most three text lines.
        descriptionView.setMaxLines(1);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams descLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        descLayoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_2);
        contentLayout.addView(descriptionView, descLayoutParams);

        // Add divider
        divider.setBackgroundResource(R.drawable.qury_selector_card_line_background);
        int dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_2of3);
        RelativeLayout.LayoutParams dividerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight);
        // The divider hangs below the content column and reaches from the column's start edge to
        // the button's end edge, leaving the area under the icon open.
        dividerLayoutParams.addRule(BELOW, R.id.qury_card_app_content);
        dividerLayoutParams.addRule(ALIGN_LEFT, R.id.qury_card_app_content);
        dividerLayoutParams.addRule(ALIGN_START, R.id.qury_card_app_content);
        dividerLayoutParams.addRule(ALIGN_RIGHT, R.id.qury_card_app_action);
        dividerLayoutParams.addRule(ALIGN_END, R.id.qury_card_app_action);
        dividerLayoutParams.topMargin = qury_8;
        addView(divider, dividerLayoutParams);

        // Add press layer
        pressLayer.setBackgroundResource(R.drawable.qury_selector_card_layer_press);
        RelativeLayout.LayoutParams pressLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        pressLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        pressLayoutParams.addRule(ALIGN_BOTTOM, R.id.qury_card_app_divide);
        addView(pressLayer, pressLayoutParams);

        // Two rules share the key margin, tagged port and land with the qury_dp_16 and qury_dp_26
        // sizes; setLandscape hands this key and its flag to the registry for the icon and the
        // button.
        marginHelper = new MarginRegistry();
        marginHelper.register(MarginRule.of("margin", "port", qury_16));
        marginHelper.register(MarginRule.of("margin", "land", qury_26));
    }

    public void setIcon(String url) {
        icon.loadImage(url, 0);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    /**
     * Null or empty text falls back to the default label set in initLayout.
     */
    public void setActionText(String actionText) {
        if (TextUtils.isEmpty(actionText)) {
            actionButton.setText(R.string.qury_card_action_view);
        } else {
            actionButton.setText(actionText);
        }
    }

    /**
     * The same listener is attached to both the card and the button, so a tap on either one
     * reaches it.
     */
    public void setClickListener(OnClickListener clickListener) {
        this.setOnClickListener(clickListener);
        actionButton.setOnClickListener(clickListener);
    }

    /**
     * Only the icon and button margins change; the content column keeps the margins set in
     * initLayout and moves with the icon because it is anchored to it.
     */
    public void setLandscape(boolean landscape) {
        marginHelper.applyLeftMargin(icon, "margin", landscape);
        marginHelper.applyRightMargin(actionButton, "margin", landscape);
    }
}

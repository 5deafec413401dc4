/*
 * A news list row built in code, with a fixed-size icon on the end side, a title of up to two
 * lines in the remaining space on the start side, a thin divider below the title, and a
 * press-feedback layer from the top down to the divider's bottom. Each constructor calls
 * initViews, which creates the children, gives them the ids that the relative layout rules point
 * to, and registers portrait and landscape horizontal margins in a MarginRegistry. setIcon hides
 * the icon or loads it. setLandscape then reapplies margins according to the icon's visibility at
 * the moment it is called, so it should run after setIcon.
 */
package com.nordabex.sdk.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.action.SearchUtils;
import app.search.margin.MarginRule;
import app.search.margin.MarginRegistry;

import com.nordabex.sdk.R;

/**
 * <p>
 * 新闻类型的子项布局
 * </p>
 */

public class NewsItemLayout extends RelativeLayout {

    /**
     * Icon on the end side, sized iconWidth × textMinHeight and hidden by setIcon when there is no
     * URL.
     */
    public GeneralImageView iconView;
    public AppCompatTextView titleView;
    /**
     * Line below the title; pressLayer is bottom-aligned to it, so the press area ends at the
     * divider.
     */
    public View dividerView;
    public View pressLayer;

    /**
     * Holds the "margin" rule with its port and land values, which setLandscape reads.
     */
    public MarginRegistry marginHelper;

    /**
     * Adds four children on each call, so it must run only once per instance; it runs from every
     * constructor.
     */
    public final void initViews(Context context) {

        /*###################################################################################*/
        final int verticalSpacing = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_9);
        // Default start and end inset, also registered as the portrait value of the margin rule.
        final int horizontalSpacing = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_16); // 左右边距
        // Registered as the landscape value of the margin rule.
        final int horizontalSpacingLand = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_26);
        // Used both as the icon height and as the title's minimum height, so a one-line title row
        // is at least as tall as the icon.
        final int textMinHeight = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_60);
        final int iconWidth = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_67);


        /*###################################################################################*/
        LayoutParams params;

        iconView = new GeneralImageView(context);
        iconView.setId(R.id.qury_card_news_item_icon);

        titleView = new AppCompatTextView(context);
        titleView.setId(R.id.qury_card_news_item_title);

        dividerView = new View(context);
        dividerView.setId(R.id.qury_card_news_item_divide);

        // Gets no id because no layout rule refers to it.
        pressLayer = new View(context);

		/*###################################################################################*/

        // 新闻图标
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        params = new LayoutParams(iconWidth, textMinHeight);
        params.addRule(CENTER_VERTICAL);
        // The legacy right rule and the start/end rule are both set, so the icon sits at the
        // trailing edge whatever the layout direction.
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(ALIGN_PARENT_END);
        params.rightMargin = horizontalSpacing;
        // Sets the end margin alongside the rightMargin set above; setLandscape later overwrites
        // it through the registry.
        SearchUtils.setEndMargin(params, horizontalSpacing);
        addView(iconView, params);

        // 新闻标题
        titleView.setMinHeight(textMinHeight);
        // Longer titles are cut to two lines and end with an ellipsis.
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(context.getResources().getColorStateList(R.color.qury_color_card_title));
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_LEFT);
        params.addRule(ALIGN_PARENT_START);
        // Anchored before the icon by id, which is why the icon's id is set before this rule is
        // added.
        params.addRule(LEFT_OF, R.id.qury_card_news_item_icon);
        params.addRule(START_OF, R.id.qury_card_news_item_icon);
        params.topMargin = verticalSpacing;
        params.leftMargin = horizontalSpacing;
        params.rightMargin = horizontalSpacing;
        SearchUtils.setStartMargin(params, horizontalSpacing);
        SearchUtils.setEndMargin(params, horizontalSpacing);
        addView(titleView, params);

        // 标题栏 分隔符
        dividerView.setBackgroundResource(R.drawable.qury_selector_card_line_background);
        int divideLineHeight = context.getResources().getDimensionPixelSize(R.dimen.qury_dp_2of3);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, divideLineHeight);
        // Placed below the title, so the divider moves down as the title wraps to a second line.
        params.addRule(BELOW, R.id.qury_card_news_item_title);
        params.addRule(ALIGN_PARENT_LEFT);
        params.addRule(ALIGN_PARENT_START);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(ALIGN_PARENT_END);
        params.topMargin = verticalSpacing;
        params.leftMargin = horizontalSpacing;
        params.rightMargin = horizontalSpacing;
        SearchUtils.setStartMargin(params, horizontalSpacing);
        SearchUtils.setEndMargin(params, horizontalSpacing);
        addView(dividerView, params);

        // 触感层次虚拟层
        pressLayer.setBackgroundResource(R.drawable.qury_selector_card_layer_press);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_TOP);
        // Stretches from the top of the parent to the divider's bottom; because it is added last,
        // it is drawn over the other children.
        params.addRule(ALIGN_BOTTOM, R.id.qury_card_news_item_divide);
        addView(pressLayer, params);

		/*###################################################################################*/
        marginHelper = new MarginRegistry();
        // The same rule name, "margin", is keyed by orientation; setLandscape passes land to pick
        // between these two values.
        marginHelper.register(MarginRule.of("margin", "port", horizontalSpacing));
        marginHelper.register(MarginRule.of("margin", "land", horizontalSpacingLand));
    }

    @SuppressWarnings("unused")
    public NewsItemLayout(Context context) {
        super(context);
        initViews(context);
    }

    @SuppressWarnings("unused")
    public NewsItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @SuppressWarnings("unused")
    public NewsItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * A null or empty value hides the icon with GONE; otherwise the icon is loaded with type 0,
     * the small placeholder.
     */
    public void setIcon(String icon) {
        if (TextUtils.isEmpty(icon)) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.loadImage(icon, 0);
        }
    }

    /**
     * Updates the icon's end margin only when it is visible. The title gets the orientation margin
     * on both sides when the icon is gone; when the icon is shown, its end margin always uses the
     * portrait value. The divider always follows the orientation on both sides.
     */
    public void setLandscape(boolean land) {
        if (iconView.getVisibility() == VISIBLE) {
            marginHelper.applyRightMargin(iconView, "margin", land);
        }

        // icon 隐藏了，那么恢复原位
        if (iconView.getVisibility() == GONE) {
            marginHelper.applyLeftMargin(titleView, "margin", land);
            marginHelper.applyRightMargin(titleView, "margin", land);
        } else {
            marginHelper.applyLeftMargin(titleView, "margin", land);
            // With the icon shown, the false flag keeps the title's end margin at the portrait
            // value even in landscape.
            marginHelper.applyRightMargin(titleView, "margin", false);
        }

        marginHelper.applyLeftMargin(dividerView, "margin", land);
        marginHelper.applyRightMargin(dividerView, "margin", land);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}

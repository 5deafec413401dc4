/*
 * A fixed-height card title bar that inflates its layout resource into itself and keeps references
 * to the left icon, the centre title and the left click area. The constructor also sets its
 * background color and its own layout params at the height of the qury_dp_48 dimension.
 * setLeftButton shows the icon and wires its click handling. setTitle ignores empty text.
 */
package com.nordabex.sdk.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nordabex.sdk.R;

/**
 * <p>
 * 卡片标题栏
 * </p>
 */

public class TitleBarWidget extends RelativeLayout {

    public ImageView leftIcon;
    public TextView centerTitle;//中心标题
    public View leftLayout;

    public TitleBarWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        //加载布局
        inflate(getContext(), R.layout.qury_widget_title_bar, this);

        //加载资源控件
        leftIcon = findViewById(R.id.qury_iv_left);
        centerTitle = findViewById(R.id.qury_tv_center);
        TextView right =  findViewById(R.id.qury_tv_right);
        leftLayout = findViewById(R.id.qury_rl_left);

        //赋值属性
        setBackgroundColor(getResources().getColor(R.color.qury_color_gray_FF));
        // These params stay in force only until a parent assigns its own in addView.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.height = getContext().getResources().getDimensionPixelSize(R.dimen.qury_dp_48);
        this.setLayoutParams(params);
    }

    /**
     * res is set as the icon's background rather than its image, and the listener goes on the
     * enclosing left layout, not on the icon.
     */
    public void setLeftButton(int res, OnClickListener listener) {
        leftIcon.setBackgroundResource(res);
        leftIcon.setVisibility(VISIBLE);
        leftLayout.setOnClickListener(listener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setTitle(String text) {
        // A null or empty string leaves the current title unchanged.
        if (!TextUtils.isEmpty(text)) {
            centerTitle.setText(text);
        }
    }
}

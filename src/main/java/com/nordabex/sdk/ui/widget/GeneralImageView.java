/*
 * An image view that can force its height to a fixed multiple of its content width and loads URLs
 * through an image loader taken from the shared DelegateService. Every constructor calls
 * applyAttributes, which reads sizeRatio from XML. setSizeRatio changes the ratio and requests
 * layout, and onMeasure reads it on each pass. loadImage chooses a placeholder drawable from its
 * type argument and shows only that placeholder when the URL is empty or no loader is available.
 */
package com.nordabex.sdk.ui.widget;

import android.util.Log;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import util.log.Logger;
import app.json.DelegateService;

import com.nordabex.sdk.R;
import com.nordabex.sdk.core.GeneralImageLoader;

/**
 * <p>
 * 通用的 image view 实现
 * </p>
 */

public class GeneralImageView extends AppCompatImageView {

    /**
     * Height-to-width ratio used by onMeasure; zero or a negative value leaves the normal height
     * measurement in place.
     */
    public float sizeRatio;

    /**
     * A type of 0 selects the small placeholder and any other value selects the large one.
     */
    public void loadImage(String url, int type) {
        int placeholder = 0;
        if (type == 0) {//小图
            placeholder = R.drawable.qury_shape_card_placeholder_icon;
        } else {//大图
            placeholder = R.drawable.qury_shape_card_placeholder_large;
        }

        // A null or empty URL shows the placeholder directly, without touching the loader.
        if (TextUtils.isEmpty(url)) {
            Logger.post(Log.DEBUG, "GeneralImageView", "url is empty, load place image.");
            setImageResource(placeholder);
            return;
        }

        // The loader can be missing in two ways, with no delegate or with a delegate whose
        // imageLoader is null, and both fall back to the placeholder.
        GeneralImageLoader load = null;
        DelegateService delegateService = DelegateService.getDelegate();
        if (delegateService != null) {
            load = delegateService.imageLoader;
        }

        if (load == null) {
            Logger.post(Log.DEBUG, "GeneralImageView", "image loader is null, load place image.");
            setImageResource(placeholder);
            return;
        }
        // The chosen placeholder is passed for both of the loader's drawable arguments.
        load.load(this, url, placeholder, placeholder);
    }

    public GeneralImageView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public GeneralImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public GeneralImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    /**
     * Declared final because the constructors call it while the object is still being built;
     * without attrs, or without the attribute, the ratio is 0.
     */
    public final void applyAttributes(Context context, @Nullable AttributeSet attrs) {
        if (null == attrs) {
            sizeRatio = 0.F;
            return;
        }

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GeneralImageView);
        if (array.hasValue(R.styleable.GeneralImageView_sizeRatio)) {
            sizeRatio = array.getFloat(R.styleable.GeneralImageView_sizeRatio, 0.F);
        } else {
            sizeRatio = 0.F;
        }

        // The TypedArray from obtainStyledAttributes must be recycled once its values have been
        // read.
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int heightSpecToUse = heightMeasureSpec;

        if (sizeRatio > 0.F) {
            // Padding is subtracted so the ratio applies to the content width; for example, a
            // width of 400 with 20 padding on each side gives 360.
            int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            // Continuing the example, with a ratio of 0.5625 the value is 360 × 0.5625 = 202.5,
            // and adding 0.5 before the int cast truncates gives 203.
            int heightSize = (int) ((float) widthSize * sizeRatio + 0.5F); // +0.5 ：浮点型转整型，值四舍五入
            // EXACTLY makes the superclass use this height whatever the drawable's own size is.
            heightSpecToUse = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightSpecToUse);
    }

    public void setSizeRatio(float mSizeRatio) {
        this.sizeRatio = mSizeRatio;
        // requestLayout makes onMeasure run again so the new ratio takes effect.
        requestLayout();
    }
}

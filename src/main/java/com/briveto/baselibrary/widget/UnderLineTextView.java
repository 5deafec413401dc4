/*
 * Text view that underlines all of its text by setting the underline flag on its paint in every
 * constructor.
 */
package com.briveto.baselibrary.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class UnderLineTextView extends AppCompatTextView {

    public UnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUnderline();
    }

    public UnderLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUnderline();
    }

    public UnderLineTextView(Context context) {
        super(context);
        initUnderline();
    }

    public final void initUnderline() {
        // setFlags overwrites the whole flag set with the underline flag alone rather than adding
        // it to earlier flags.
        getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
    }

}

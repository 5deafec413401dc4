/*
 * Activity showing the activity_bottom layout that closes itself when its root view is tapped.
 */
package com.security.comm.base;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.security.comm.R;
import com.briveto.baselibrary.base.BaseActivity;

public class BottomActivity extends BaseActivity {
    public ConstraintLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout = findViewById(R.id.root);
        // A tap on the root, outside any child that consumes clicks, finishes the activity.
        rootLayout.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bottom;
    }
}

/*
 * Base activity for screens with a toolbar. initData finds the toolbar and top view in the shared
 * layout, installs the toolbar as the action bar with a back icon and the subclass's getTitleText,
 * then makes the status bar transparent so content is drawn beneath it.
 */
package com.security.comm.base;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.security.comm.R;
import com.briveto.baselibrary.base.BaseViewActivity;

import app.base.mvp.BasePresenter;

public abstract class BaseBarActivity<P extends BasePresenter> extends BaseViewActivity<P> {
    public Toolbar toolbar;
    public LinearLayout topView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_text;
    }

    @Override
    public void initData() {
        toolbar = findViewById(R.id.toolbar);
        topView = findViewById(R.id.top_view);
        // The icon is set before setSupportActionBar, and the title only once an action bar is
        // actually attached.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(getTitleText());
        }
        setStatusBarTransparent();
    }

    public final void setStatusBarTransparent() {
        Window window = getWindow();
        // From Lollipop on, the window paints its own status bar background, here transparent, and
        // the layout flags let content extend under the bar while insets stay stable; OR-ing keeps
        // flags already set. Earlier versions only have the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int vis = window.getDecorView().getSystemUiVisibility();
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(vis);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Title shown in the action bar, read once in initData.
     */
    public abstract String getTitleText();

}

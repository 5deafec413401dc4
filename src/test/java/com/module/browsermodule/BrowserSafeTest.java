package com.module.browsermodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.module.browsermodule.ui.main.BrowserSafeActivity;
import com.module.browsermodule.ui.search.BrowseSearchActivity;
import com.module.browsermodule.ui.setting.BrowserSafeSettingActivity;
import com.security.boost.clean.antivirus.free.AppRun;
import com.security.boost.clean.antivirus.free.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.browser.model.SearchItem;
import standin.ads.FullScreenAdActivity;

/** The browser home from the Tool tab: sites and a saved tile, settings, clearing the data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class BrowserSafeTest {

    /** From the app's start: the main screen's Tool tab, its browser item. */
    static BrowserSafeActivity openHome() {
        MainActivity main = AppRun.main().get();
        ((ViewPager) main.findViewById(com.security.boost.clean.antivirus.free.R.id.main_vp)).setCurrentItem(1);
        AppRun.idle(0);
        RecyclerView tools = main.findViewById(com.security.boost.clean.antivirus.free.R.id.tool_recycler);
        tools.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = AppRun.nextStarted();
        assertEquals(BrowserSafeActivity.class.getName(), intent.getComponent().getClassName());
        BrowserSafeActivity activity = Robolectric.buildActivity(BrowserSafeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The home's grid, as the screen lays it out, once it holds the given number of tiles. */
    static RecyclerView grid(BrowserSafeActivity activity, int tiles) {
        RecyclerView grid = activity.findViewById(R.id.browser_safe_header_recycle);
        assertTrue(BrowserTestSupport.waitFor(() -> grid.getAdapter().getItemCount() == tiles));
        AppRun.idle(100);
        return grid;
    }

    /** A finger tap on the screen where the view shows: it reaches whatever is drawn there. */
    static void tapOnScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.idle(0);
    }

    @Test
    public void homeShowsSitesAndKeepsAnAddedTile() {
        BrowserSafeActivity activity = openHome();
        // six preset sites and the add tile (after the saved tiles are read)
        RecyclerView grid = grid(activity, 7);
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_title)).setText("Example");
        ((EditText) dialog.findViewById(R.id.edit_url)).setText("https://example.org/");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(8, grid.getAdapter().getItemCount());

        // a new home shows the saved tile on the screen; a tap opens it in the app's page
        RecyclerView again = grid(openHome(), 8);
        tapOnScreen(again.findViewHolderForAdapterPosition(6).itemView);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowseSearchActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.org/", ((SearchItem) page.getSerializableExtra("SEARCH_CONTENT")).getUrl());
    }

    @Test
    public void theChosenEngineIsKeptAndSearchesWithIt() {
        RadioGroup engines = Robolectric.buildActivity(BrowserSafeSettingActivity.class).setup().get()
                .findViewById(R.id.browser_safe_setting_search_recycle);
        assertTrue(((RadioButton) engines.getChildAt(0)).isChecked());
        engines.getChildAt(3).performClick();
        RadioGroup again = Robolectric.buildActivity(BrowserSafeSettingActivity.class).setup().get()
                .findViewById(R.id.browser_safe_setting_search_recycle);
        assertTrue(((RadioButton) again.getChildAt(3)).isChecked());

        BrowserSafeActivity home = openHome();
        home.findViewById(R.id.browser_safe_search_tv).performClick();
        EditText box = home.findViewById(R.id.browser_safe_search_etv);
        box.setText("cats");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.bing.com/search?q=cats", ((SearchItem) page.getSerializableExtra("SEARCH_CONTENT")).getUrl());
    }

    @Test
    public void cleanEmptiesWhatThePageKept() {
        openHome();
        SearchItem item = new SearchItem("Example", "https://example.org/", "", false, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowseSearchActivity.class)
                .putExtra("SEARCH_CONTENT", item).putExtra("EXTRA_LAUNCHER", false).putExtra("EXTRA_IS_VERIFY_PASSWORD", true);
        BrowseSearchActivity page = Robolectric.buildActivity(BrowseSearchActivity.class, intent).setup().get();
        // once the page has loaded, the scan line sweeps across and comes back, facing forward
        WebView web = page.findViewById(R.id.browse_webview);
        WebViewClient engine = shadowOf(web).getWebViewClient();
        engine.onPageStarted(web, "https://example.org/", null);
        engine.onPageFinished(web, "https://example.org/");
        AppRun.idle(2500);
        ImageView line = page.searchFragment.scanLineImage;
        assertTrue(line.getTranslationX() < 0 && line.getRotationY() == 0);
        CookieManager.getInstance().setCookie("https://example.org/", "visited=1");
        assertTrue(CookieManager.getInstance().hasCookies());
        page.findViewById(R.id.browse_clean_llyt).performClick();
        assertTrue(!CookieManager.getInstance().hasCookies());
        assertTrue(page.isFinishing());
        // the browser home hears it and goes through its Back: the loaded interstitial shows
        assertEquals(FullScreenAdActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aLinkOpenedWhileThePageRunsLoadsThere() {
        SearchItem item = new SearchItem("Example", "https://example.org/", "", false, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowseSearchActivity.class)
                .putExtra("SEARCH_CONTENT", item).putExtra("EXTRA_LAUNCHER", false);
        ActivityController<BrowseSearchActivity> page = Robolectric.buildActivity(BrowseSearchActivity.class, intent).setup();
        page.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.net/news")));
        WebView web = page.get().findViewById(R.id.browse_webview);
        assertEquals("https://example.net/news", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backAfterTheAdClearsTheDataAndClosesTheBrowser() {
        BrowserSafeActivity home = openHome();
        home.onBackPressed();
        // the loaded interstitial takes the first Back; closing it clears and closes the browser
        Intent ad = AppRun.nextStarted();
        AppRun.<android.app.Activity>start(ad).findViewById(android.R.id.closeButton).performClick();
        // after the clear animation the finish page shows its text, drawn last (over the home)
        AppRun.idle(3000);
        ViewGroup finish = home.findViewById(R.id.browser_finish_fragment);
        ViewGroup frame = (ViewGroup) finish.getParent();
        assertTrue(finish.getChildAt(0).isShown() && frame.getChildAt(frame.getChildCount() - 1) == finish);
        AppRun.idle(2000);
        assertTrue(home.isFinishing());
    }
}

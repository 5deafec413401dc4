/*
 * Main screen with three tabs: a bottom navigation bar and a ViewPager that holds the home, tool
 * and more fragments. onCreate builds the bar and the pages before attaching the listeners that
 * connect them, then checks the language. Event-bus handlers open a hot-word search, recreate the
 * screen on a language change, or mark a rating prompt as pending, which onResume then shows once.
 * The status bar color follows the selected tab.
 */
package com.security.boost.clean.antivirus.free.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.module.browsermodule.ui.search.BrowseSearchActivity;
import com.security.boost.clean.antivirus.free.AppApplication;
import com.security.boost.clean.antivirus.free.R;
import com.security.boost.clean.antivirus.free.ui.finish.FinishActivity;
import com.briveto.baselibrary.BaseApplication;
import com.briveto.baselibrary.base.BaseActivity;

import app.browser.model.SearchItem;
import app.main.MainPageListener;
import app.main.MainPageChangeListener;
import app.main.adapter.MainPagerAdapter;
import app.ui.main.HomeFragment;
import app.ui.main.MoreFragment;
import app.ui.main.ToolFragment;
import app.item.LinkItem;
import app.item.SimpleItem;
import app.model2.CacheItem;
import app.prefs.AdConfigStore;
import app.prefs.CleanTimePrefs;
import app.prefs.RatePrefs;
import app.locale.LocaleManager;
import app.util.RateDialogHelper;
import app.ui.util.LanguageUtils;
import app.ui.util.StatusBarUtils;
import d.t.c.store.EventBusManager;
import d.t.c.store.PreferenceStore;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    /**
     * Static accessors let code outside the instance reach the pager and the bar.
     */
    public static ViewPager getViewPager(MainActivity mainActivity) {
        return mainActivity.viewPager;
    }

    public static BottomNavigationBar getBottomBar(MainActivity mainActivity) {
        return mainActivity.bottomBar;
    }

    public ArrayList<Fragment> mFragments = new ArrayList<>();

    public ViewPager viewPager;
    public BottomNavigationBar bottomBar;
    public MainPagerAdapter pagerAdapter;
    /**
     * Set by onEvent and consumed in onResume, so the rating dialog appears the next time the
     * screen is resumed, not while the event is being handled.
     */
    public boolean ratePending;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public final void checkLanguage() {
        String sysLanCode = LanguageUtils.getLanguageCode();
        // Falls back to "en" when no language has been saved yet.
        String configLanCode = PreferenceStore.getInstance().getString("language_code", "en");
        // Applies the locale only when the system language code differs from the saved one.
        if (!sysLanCode.equals(configLanCode)) {
            Context context = this.getBaseContext();
            LocaleManager localeManager = new LocaleManager();
            localeManager.applyLocale(context);
        }
    }

    @Subscribe(sticky = false)
    public void hotwordEvent(LinkItem event) {
        Log.e("启动页", "收到Event消息热词event======");
        SearchItem searchItem = new SearchItem();
        searchItem.setTitle(event.getTitle());
        searchItem.setUrl(event.getUrl());
        searchItem.setType(0);
        searchItem.setHotWord(true);
        // The hot-word event is turned into a search item of type 0 flagged as a hot word and
        // opened in the browser search screen.
        BrowseSearchActivity.startSearch(this, searchItem, false);
    }

    @Subscribe(sticky = false)
    public void languageChange(SimpleItem event) {
        // Recreating the activity reloads every string and layout in the newly chosen language.
        recreate();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewPager = findViewById(R.id.main_vp);
        bottomBar = findViewById(R.id.main_bottom);

        // The bar items and the pager adapter must exist before initListeners attaches listeners
        // to them.
        initBottomNavigation();
        initFragments();
        initListeners();
        // The quit interstitial is loaded here (only when the application is an AppApplication),
        // so that Back can open the exit page, which shows it.
        if (BaseApplication.getInstance() instanceof AppApplication) {
            ((AppApplication) BaseApplication.getInstance()).loadInterstitialAd();
        }
        checkLanguage();
    }

    @Subscribe
    public void onEvent(CacheItem event) {
        // A pending rating prompt is set only when five-star rating is enabled in the config, no
        // rating has been recorded yet, and no prompt was recorded today.
        if (!AdConfigStore.getCommConfig().isFiveStars()) {
            return;
        }
        if (RatePrefs.isRateSet()) {
            return;
        }
        if (!RatePrefs.isRateSetToday()) {
            ratePending = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit page and closes this screen only when the quit interstitial has
        // loaded; otherwise the default Back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BaseApplication.getInstance() instanceof AppApplication) {
                if (((AppApplication) BaseApplication.getInstance()).isInterstitialLoaded()) {
                    FinishActivity.start(this);
                    finish();
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from the event bus so that no events reach a destroyed activity.
        EventBusManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the color on each resume, because the time since the last clean grows while
        // the screen is away.
        applyStatusBarColor(bottomBar.getCurrentSelectedPosition());
        if (ratePending) {
            RateDialogHelper.showRateDialog(this, R.string.rate_virus);
            // Records today's date so onEvent does not request another prompt the same day.
            RatePrefs.setRateSetDay();
            ratePending = false;
        }
    }

    public final void initListeners() {
        bottomBar.setTabSelectedListener(new MainPageListener(this));
        viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
    }

    public final void initBottomNavigation() {

        // Item order 0 home, 1 tool, 2 me must match the fragment order given to the pager
        // adapter.
        bottomBar.addItem(new BottomNavigationItem(R.drawable.ic_home, R.string.main_bottom_home));
        bottomBar.addItem(new BottomNavigationItem(R.drawable.ic_tool, R.string.main_bottom_tool));
        bottomBar.addItem(new BottomNavigationItem(R.drawable.ic_mine, R.string.main_bottom_me));
        bottomBar.setActiveColor(R.color.bar_color);

        // initialise must come after all addItem and setActiveColor calls, because it builds the
        // bar from the items and settings added so far.
        bottomBar.initialise();
    }

    public final void initFragments() {

        HomeFragment homeFragment = new HomeFragment();
        ToolFragment toolFragment = new ToolFragment();
        MoreFragment moreFragment = new MoreFragment();

        mFragments.add(homeFragment);
        mFragments.add(toolFragment);
        mFragments.add(moreFragment);

        // A limit equal to the page count, 3, keeps all three fragments alive when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(mFragments.size());
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), homeFragment, toolFragment, moreFragment);
        viewPager.setAdapter(pagerAdapter);
        // Colors the status bar for the home page, which is shown first.
        applyStatusBarColor(0);
    }

    public static void setStatusBarColor(MainActivity mainActivity, int pos) {
        mainActivity.applyStatusBarColor(pos);
    }

    // On the home tab the color shows how long ago the last clean was saved.
    public final void applyStatusBarColor(int pos) {
        // Any tab other than home gets a fixed color, plus light status bar mode on Android M and
        // later.
        if (pos != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtils.setColor(MainActivity.this, -1);
                StatusBarUtils.setLightMode(MainActivity.this);
            } else {
                StatusBarUtils.setColor(MainActivity.this, -7829368);
            }
        } else {
            // Thresholds are 4 h = 14,400,000 ms and 2 h = 7,200,000 ms; for example, a clean
            // saved 3 hours ago (10,800,000 ms) is under the red limit but over the yellow one, so
            // the bar turns yellow.
            if (System.currentTimeMillis() - CleanTimePrefs.getCleanLastSaveTime() > 4 * 3600 * 1000) {
                StatusBarUtils.setColor(MainActivity.this, getResources().getColor(R.color.main_bg_red));
            } else if (System.currentTimeMillis() - CleanTimePrefs.getCleanLastSaveTime() > 2 * 3600 * 1000) {
                StatusBarUtils.setColor(MainActivity.this, getResources().getColor(R.color.main_bg_yellow));
            } else {
                StatusBarUtils.setColor(MainActivity.this, getResources().getColor(R.color.main_bg_blue));
            }
        }
    }
}

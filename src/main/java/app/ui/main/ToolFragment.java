/*
 * Shows the tool tab: a three-column grid of six tools and a native ad container. bindViews builds
 * the grid on view creation, and each tap is routed by position to a feature screen. The ad loader
 * is recreated each time the tab becomes visible and released with the view. ToolNativeAdListener
 * places the loaded ad through the static accessors. The app lock entry depends on a saved flag,
 * and the space entry depends on storage permissions.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.security.boost.clean.antivirus.free.R;
import com.security.comm.provider.GestureProvider;

import java.util.ArrayList;

import app.ads.mediation.NativeAdFactory;
import app.base.mvp.BaseFragment;
import app.main.adapter.ToolAdapter;
import app.model.menu.MenuItem2;
import app.ui.util.SpUtils;
import wifi.safe.util.WifiInfoProvider;
import ads.mediation.AdLayout;
import ads.mediation.ad.Ad;
import ads.mediation.ad.AdListener;
import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemClickListener;

public class ToolFragment extends BaseFragment implements ItemClickListener {
    /**
     * The tag is built from MoreFragment's class name, so ad log lines from both tabs carry the
     * same tag.
     */
    public final String TAG = MoreFragment.class.getSimpleName();
    public ToolAdapter toolAdapter;
    public RecyclerView toolRecyclerView;
    public ArrayList<MenuItem2> toolList = new ArrayList<>();

    public FrameLayout adContainer;
    public Ad nativeAd;
    /**
     * onItemClick reassigns this field through a direct route lookup, so the app-lock path does
     * not depend on prior injection.
     */
    @Autowired(name = "/lib_applock/gestureprovider")
    public GestureProvider gestureProvider;

    // Accessors used by ToolNativeAdListener
    public static FrameLayout getAdContainer(ToolFragment fragment) {
        return fragment.adContainer;
    }

    public static Ad getNativeAd(ToolFragment fragment) {
        return fragment.nativeAd;
    }

    public static String getTag(ToolFragment fragment) {
        return fragment.TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (nativeAd != null) {
            // Detaching the listener first means no ad callback arrives after the views are gone.
            nativeAd.setListener((AdListener) null);
            nativeAd.destroyLoader();
            nativeAd = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadNativeAd();
        }
    }

    public final void loadNativeAd() {
        // Any earlier loader is released, so each visibility change loads a new ad.
        if (nativeAd != null) {
            nativeAd.destroyLoader();
            nativeAd = null;
        }

        nativeAd = NativeAdFactory.createAdLoader(getActivity(), R.array.ads_me_native);
        nativeAd.setListener(new ToolNativeAdListener(this));
        nativeAd.loadAd(new AdLayout.Builder().setLayoutId(R.layout.ad_item_one).setHeadlineId(R.id.feed_convert_container)
                .setAdvertiserId(R.id.icon_container).setIconId(R.id.feed_icon).setTitleId(R.id.feed_title)
                .setBodyId(R.id.feed_desc).setMediaId(R.id.native_content).setRatingId(R.id.feed_convert_im).setCtaId(R.id.feed_btn)
                .setPriceId(R.id.spec).setCloseId(R.id.spec_im)
                .setPrivacyId(R.id.native_face_media).setExtraId(R.id.native_icon_fb)
                .build());

    }

    public final void bindViews(View view) {
        toolRecyclerView = view.findViewById(R.id.tool_recycler);
        // Three columns with six entries lay out as two rows of three.
        toolRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        toolList.clear();
        // List order sets the switch positions in onItemClick: 0 wifi, 1 browser, 2 app lock, 3
        // notification, 4 privacy photo, 5 space. Adding or reordering entries requires changing
        // that switch.
        toolList.add(new MenuItem2(R.string.tool_wifi, R.drawable.tool_wifi));
        toolList.add(new MenuItem2(R.string.tool_browser, R.drawable.tool_browser));
        toolList.add(new MenuItem2(R.string.tool_app_lock, R.drawable.tool_app_locker));
        toolList.add(new MenuItem2(R.string.tool_notification, R.drawable.tool_notification));
        toolList.add(new MenuItem2(R.string.tool_privacy_photo, R.drawable.tool_photo));
        toolList.add(new MenuItem2(R.string.tool_space, R.drawable.tool_space));
        toolAdapter = new ToolAdapter(toolList);
        toolAdapter.setItemClickListener(this);
        toolRecyclerView.setAdapter(toolAdapter);
        // ToolNativeAdListener checks this container for null before placing an ad.
        adContainer = view.findViewById(R.id.tool_ad_container);
    }


    @Override
    public void onItemClick(View view, RecyclerViewHolder holder, int pos) {
        // Positions outside 0 to 5 match no case, so such a tap does nothing.
        switch (pos) {
            case 0:
                // The two branches differ only in the IS_WIFI_CONNECTED extra, which passes the
                // current connection state to the scan screen.
                if (WifiInfoProvider.getInstance(context).isConnected()) {
                    ARouter.getInstance().build("/lib_wifi/ui/wifiscanactivity").withBoolean("IS_WIFI_CONNECTED", true).navigation();
                } else {
                    ARouter.getInstance().build("/lib_wifi/ui/wifiscanactivity").withBoolean("IS_WIFI_CONNECTED", false).navigation();
                }
                break;
            case 1:
                ARouter.getInstance().build("/lib_browser/browseractivity").navigation();
                break;
            case 2:
                // When the saved app_lock_state flag is true (default false), the provider is
                // fetched. The unlock screen then opens with two boolean extras set to true, whose
                // keys come from the provider. If the lookup returns null, the tap does nothing.
                if (SpUtils.getInstance(context).getBoolean("app_lock_state", false)) {
                    gestureProvider = (GestureProvider) ARouter.getInstance().build("/lib_applock/gestureprovider").navigation();
                    if (gestureProvider != null) {
                        ARouter.getInstance().build("/lib_applock/gestureunlockactivity").withBoolean(gestureProvider.getGesturePassword(), true).withBoolean(gestureProvider.getGestureSecret(), true).navigation();
                    }
                } else {
                    ARouter.getInstance().build("/lib_applock/applockmainactivity").navigation();
                }
                break;

            case 3:
                ARouter.getInstance().build("/lib_notify/notifysettingativity").navigation();
                break;

            case 4:
                ARouter.getInstance().build("/lib_photo/privacyalbumactivity").navigation();

                break;

            case 5:
                // This is the same permission pair as the home center card.
                // BigFilePermissionListener navigates only once both are granted.
                final com.qw.soul.permission.bean.Permissions request = com.qw.soul.permission.bean.Permissions.build("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                com.qw.soul.permission.SoulPermission.getInstance().checkAndRequestPermissions(request, new BigFilePermissionListener(this));
                break;
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerViewHolder holder, int pos) {
        return false;
    }
}

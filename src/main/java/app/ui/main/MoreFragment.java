/*
 * Shows the more tab: a vertical list of three menu rows and a native ad container. The rows are
 * rebuilt each time the view is created, and taps are dispatched by position. A new ad loader is
 * created whenever the fragment becomes visible, and the loader is released with the view.
 * MoreNativeAdListener reads the container and loader through the static accessors and places the
 * ad once it has loaded.
 */
package app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.module.other.SettingActivity;
import com.security.boost.clean.antivirus.free.R;

import java.util.ArrayList;

import app.ads.mediation.NativeAdFactory;
import app.base.mvp.BaseFragment;
import app.main.adapter.MoreAdapter;
import app.model.menu.MenuItem2;
import app.ui.util.IntentUtils;
import ads.mediation.ad.Ad;
import ads.mediation.ad.AdListener;
import ads.mediation.AdLayout;
import d.t.c.recycler.holder.RecyclerViewHolder;
import d.t.c.recycler.listener.ItemClickListener;

public class MoreFragment extends BaseFragment implements ItemClickListener {
    public final String TAG = MoreFragment.class.getSimpleName();
    public MoreAdapter adapter;
    public RecyclerView recyclerView;
    public ArrayList<MenuItem2> list = new ArrayList<>();
    public FrameLayout adContainer;
    public Ad nativeAd;

    // Accessors used by MoreNativeAdListener
    public static FrameLayout getAdContainer(MoreFragment fragment) {
        return fragment.adContainer;
    }

    public static Ad getNativeAd(MoreFragment fragment) {
        return fragment.nativeAd;
    }

    public static String getTag(MoreFragment fragment) {
        return fragment.TAG;
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_me;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (nativeAd != null) {
            // The listener is detached before the loader is destroyed, so no later ad callback
            // reaches this fragment. Nulling the field lets the next load start fresh.
            nativeAd.setListener((AdListener) null);
            nativeAd.destroyLoader();
            nativeAd = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adContainer = view.findViewById(R.id.me_ad_container);
        recyclerView = view.findViewById(R.id.more_recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list field outlives the view. Clearing it first keeps a recreated view from listing
        // each row twice.
        list.clear();
        // Row order sets the positions that onItemClick checks: 0 update, 1 feedback, 2 settings.
        // Reordering these lines means changing that method as well.
        list.add(new MenuItem2(R.string.more_update, R.drawable.bottom_main_more_update));
        list.add(new MenuItem2(R.string.more_feed, R.drawable.bottom_main_more_feedback));
        list.add(new MenuItem2(R.string.more_setting, R.drawable.bottom_main_more_settings));
        adapter = new MoreAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadNativeAd();
        }
    }

    public final void loadNativeAd() {
        // Every visibility change discards the previous loader. Returning to this tab therefore
        // loads a new ad instead of reusing the old one.
        if (nativeAd != null) {
            nativeAd.destroyLoader();
            nativeAd = null;
        }

        nativeAd = NativeAdFactory.createAdLoader(getActivity(), R.array.ads_tool_native);
        nativeAd.setListener(new MoreNativeAdListener(this));
        // The builder maps each part of the ad, such as headline, icon, title, body, media, rating
        // and call to action, to a view id in the ad_item_one layout.
        nativeAd.loadAd(new AdLayout.Builder().setLayoutId(R.layout.ad_item_one).setHeadlineId(R.id.feed_convert_container)
                .setAdvertiserId(R.id.icon_container).setIconId(R.id.feed_icon).setTitleId(R.id.feed_title)
                .setBodyId(R.id.feed_desc).setMediaId(R.id.native_content).setRatingId(R.id.feed_convert_im).setCtaId(R.id.feed_btn)
                .setPriceId(R.id.spec).setCloseId(R.id.spec_im)
                .setPrivacyId(R.id.native_face_media).setExtraId(R.id.native_icon_fb)
                .build());

    }

    @Override
    public void onItemClick(View view, RecyclerViewHolder holder, int pos) {
        if (pos == 2) {
            startActivity(new Intent(context, SettingActivity.class));
        } else if (pos == 0) {
            Context appContext = context;
            // Position 0 opens the store listing for this app's own package name.
            IntentUtils.openAppMarket(appContext, appContext.getPackageName());
        } else if (pos == 1) {
            // Feedback opens an email addressed to the email string resource.
            IntentUtils.sendEmail(context, getString(R.string.email));
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerViewHolder holder, int pos) {
        return false;
    }


}

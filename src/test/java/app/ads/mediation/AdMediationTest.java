/*
 * Robolectric tests of ad mediation. They cover the mediation id format parsed into AdConfig2,
 * remote ids stored through AdParser taking precedence over resource arrays, a loader falling
 * through failed networks to one that fills, and full-screen ads whose close finishes or continues
 * the flow. The helpers are shared: Events records listener callbacks in order, idle lets delayed
 * answers arrive, and closeFullScreenAd closes the ad screen that was just started.
 */
package app.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briveto.photomodule.PrivacyAlbumActivity;
import com.security.boost.clean.antivirus.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.mediation.AdAdapterFactory;
import ads.mediation.AdLayout;
import ads.mediation.AdType;
import ads.mediation.ad.Ad;
import ads.mediation.ad.AdListener;
import app.sdk.remote.response.AdModel;
import standin.ads.FullScreenAdActivity;

/** Placements load through their waterfall, show, and report back. */
@RunWith(RobolectricTestRunner.class)
public class AdMediationTest {

    /**
     * Thirty-two hex characters used as the MoPub unit id of the entry expected to fill.
     */
    static final String MOPUB_ID = "0123456789abcdef0123456789abcdef";

    /** What a placement's screen hears. */
    public static class Events implements AdListener {
        /**
         * Keeps callbacks in arrival order, so tests can assert the exact sequence.
         */
        public final List<String> list = new ArrayList<>();

        @Override public void onAdLoaded() { list.add("loaded"); }
        @Override public void onAdFailed() { list.add("failed"); }
        @Override public void onAdShown() { list.add("shown"); }
        @Override public void onAdClicked() { list.add("clicked"); }
        @Override public void onAdClosed() { list.add("closed"); }
        @Override public void openMainActivity() { list.add("main"); }
    }

    /** Lets the networks answer (FAN answers after a delay). */
    public static void idle() {
        // Runs main-looper tasks posted with delays of up to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Closes the full-screen ad the last show started. */
    public static void closeFullScreenAd() {
        // getNextStartedActivity consumes the recorded start, so each call sees only the next
        // activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FullScreenAdActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(FullScreenAdActivity.class, intent).setup().get()
                .findViewById(android.R.id.closeButton).performClick();
    }

    /**
     * Stores one remote entry under key; later parses for that key read these ids.
     */
    static void storeRemote(String key, String mediationIds, String admobId) {
        AdModel model = new AdModel();
        model.id = key;
        model.mediationIds = mediationIds;
        model.admobId = admobId;
        AdParser.uploadAdIds(Collections.singletonList(model));
    }

    /**
     * Joins each config as TYPE:id, separated by spaces, for example "ADMOB_NATIVE:x".
     */
    static String types(MediationAdLoader loader) {
        StringBuilder s = new StringBuilder();
        for (AdConfig2 config : loader.adConfigs) {
            s.append(config.getType()).append(':').append(config.getAdId()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void albumInterstitialShowsOnLeavingAndItsCloseFinishesTheScreen() {
        // Back shows an interstitial instead of finishing; only its close finishes the album.
        PrivacyAlbumActivity album = Robolectric.buildActivity(PrivacyAlbumActivity.class).setup().get();
        idle();
        album.findViewById(R.id.back).performClick();
        assertEquals(false, album.isFinishing());
        closeFullScreenAd();
        assertTrue(album.isFinishing());
    }

    @Test
    public void mediationIdGrammar() {
        // Ids take the form network_format_id, and the first argument picks the placement kind.
        // The same admob_n_ string is a native ad with kind 1 and a native interstitial with kind
        // 0. fb_n_ with kind 2 is a banner. Everything after the second underscore is the id, so
        // "unity_i_123_video" keeps "123_video".
        AdConfig2 nativeAd = AdParser.buildAdConfig(1, "admob_n_ca-app-pub-1/2");
        assertEquals(AdType.ADMOB_NATIVE + " ca-app-pub-1/2 false",
                nativeAd.getType() + " " + nativeAd.getAdId() + " " + nativeAd.isBanner());
        assertEquals(AdType.ADMOB_NATIVE_INTER, AdParser.buildAdConfig(0, "admob_n_1").getType());
        assertTrue(AdParser.buildAdConfig(2, "fb_n_1").isBanner());
        assertEquals("123_video", AdParser.buildAdConfig(0, "unity_i_123_video").getAdId());
        assertEquals(false, AdParser.isMediationId("ca-app-pub-1/2"));

        // "junk" does not fit the format and is dropped, leaving two of the three entries.
        storeRemote("grammar_key", "admob_i_1,junk,tcash_i_2_x", null);
        List<AdConfig2> configs = AdParser.parseAds("grammar_key", 0);
        assertEquals(2, configs.size());
        assertEquals(AdType.ADMOB_INTERSTITIAL, configs.get(0).getType());
        assertEquals(AdType.TCASH_INTERSTITIAL, configs.get(1).getType());
        assertEquals("2_x", configs.get(1).getAdId());
    }

    @Test
    public void storedRemoteIdsWinOverTheArray() {
        // The array's first item is the key and its second the default id, as the first assertion
        // shows.
        String[] array = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.ads_me_native);
        MediationAdLoader fromArray = (MediationAdLoader) NativeAdFactory.createAdLoader(
                RuntimeEnvironment.getApplication(), R.array.ads_me_native);
        assertEquals(AdType.ADMOB_NATIVE + ":" + array[1], types(fromArray));

        // The admobId argument does not appear in the loader's configs; only the mediation ids do.
        storeRemote(array[0], "vungle_n_NATIVE-1,admob_n_x", "ca-app-pub-9/9");
        MediationAdLoader fromRemote = (MediationAdLoader) NativeAdFactory.createAdLoader(
                RuntimeEnvironment.getApplication(), R.array.ads_me_native);
        assertEquals("VUNGLE_NATIVE:NATIVE-1 ADMOB_NATIVE:x", types(fromRemote));
    }

    @Test
    public void noFillFallsThroughToTheNextNetwork() {
        // no network, no fill (AdMob: unknown id), FAN (fails offline), then MoPub fills
        storeRemote("ad_mem_native", "display_db_1,admob_n_unknown,fb_n_1_2,mopub_n_" + MOPUB_ID, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        Ad ad = NativeAdFactory.createAdLoader(activity, R.array.ad_mem_native);
        Events events = new Events();
        ad.setListener(events);
        ad.loadAd(new AdLayout.Builder().setLayoutId(R.layout.ad_item_one).setTitleId(R.id.feed_title)
                .setCtaId(R.id.feed_btn).build());
        idle();
        assertEquals(Arrays.asList("loaded"), events.list);

        ad.showInto(container);
        // The filled ad puts its title into the layout's title view; a click on the call-to-action
        // reports "clicked".
        assertEquals("Ad", ((TextView) container.findViewById(R.id.feed_title)).getText().toString());
        container.findViewById(R.id.feed_btn).performClick();
        assertEquals(Arrays.asList("loaded", "shown", "clicked"), events.list);
    }

    @Test
    public void optinVideoShowsAndItsCloseGoesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapter is built directly, without a loader or remote ids.
        Ad video = AdAdapterFactory.createAdapter(activity, "000000_video", AdType.TCASH_VIDEO);
        Events events = new Events();
        video.setListener(events);
        video.loadAd();
        idle();
        assertTrue(video.isLoaded());
        // A full-screen ad needs no container. Its close reports "closed" and then
        // openMainActivity.
        video.showInto((ViewGroup) null);
        closeFullScreenAd();
        assertEquals(Arrays.asList("loaded", "shown", "closed", "main"), events.list);
    }
}

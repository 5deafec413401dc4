/*
 * On click, creates a MoPub interstitial adapter with a fixed unit id, stores it as the activity's
 * banner adapter, then starts its load. Each click replaces the previously stored adapter.
 */
package ads.mediation;

import android.view.View;

import ads.mediation.mopub.MopubInterstitialAdapter;

import com.briveto.admodule.MainActivity;

public class LoadBannerClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public LoadBannerClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    MainActivity.setBannerAdapter(activity,
        new MopubInterstitialAdapter(activity, "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID"));
    MainActivity.getBannerAdapter(activity).loadAd();
  }
}

/*
 * On click, creates a MoPub native adapter with a fixed unit id, stores it as the activity's
 * native adapter, then starts its load. Each click replaces the previously stored adapter.
 */
package ads.mediation;

import android.view.View;

import ads.mediation.mopub.MopubNativeAdapter;

import com.briveto.admodule.MainActivity;

public class LoadNativeClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public LoadNativeClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    MainActivity.setNativeAdapter(activity,
        new MopubNativeAdapter(activity, "YOUR_MOPUB_NATIVE_AD_UNIT_ID"));
    MainActivity.getNativeAdapter(activity).loadAd();
  }
}

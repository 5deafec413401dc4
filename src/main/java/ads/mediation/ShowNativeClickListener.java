/*
 * On click, hands the activity's native layout to its native adapter if one exists. No load starts
 * here, so the adapter must already have been created, for example by LoadNativeClickListener.
 */
package ads.mediation;

import android.view.View;

import com.briveto.admodule.MainActivity;

public class ShowNativeClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public ShowNativeClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (MainActivity.getNativeAdapter(activity) != null) {
      MainActivity.getNativeAdapter(activity).setLayout(MainActivity.getNativeLayout(activity));
    }
  }
}

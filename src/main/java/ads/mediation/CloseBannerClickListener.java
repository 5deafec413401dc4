/*
 * On click, detaches the activity's banner adapter by attaching it to null, and does nothing when
 * no banner adapter is set.
 */
package ads.mediation;

import android.view.View;

import com.briveto.admodule.MainActivity;

public class CloseBannerClickListener implements View.OnClickListener {

  public final MainActivity activity;

  public CloseBannerClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (MainActivity.getBannerAdapter(activity) != null) {
      MainActivity.getBannerAdapter(activity).attachTo(null);
    }
  }
}

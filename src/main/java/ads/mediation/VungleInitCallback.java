/*
 * Logs each Vungle init event at error level under one tag. Success is logged with the Vungle
 * application id read from resources, failure is logged on its own, and each auto-cached ad is
 * logged with its placement id. The context is kept only to read that id.
 */
package ads.mediation;

import android.content.Context;
import android.util.Log;

import com.briveto.admodule.R;
import com.vungle.warren.InitCallback;

public final class VungleInitCallback implements InitCallback {
  public final Context appContext;

  public VungleInitCallback(Context context) {
    this.appContext = context;
  }

  @Override
  public void onSuccess() {
    Log.e("ads--Vungle-init","========onSuccess========"+appContext.getResources().getString(R.string.vungle_application_id));
  }

  @Override
  public void onError(Throwable cause) {
    Log.e("ads--Vungle-init","========onError========");
  }

  @Override
  public void onAutoCacheAdAvailable(String placementId) {
    Log.e("ads--Vungle-init","=======onAutoCacheAdAvailable========="+placementId);
  }
}

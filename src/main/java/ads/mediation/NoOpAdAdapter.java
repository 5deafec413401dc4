package ads.mediation;

import android.view.ViewGroup;

import ads.mediation.ad.Ad;
import ads.mediation.ad.AdListener;

/**
 * Fallback Ad for a type no network serves. isLoaded is always false, and a load answers no fill,
 * so the waterfall moves on to its next source.
 */
public class NoOpAdAdapter implements Ad {
  public AdListener listener;

  @Override
  public void loadAd() {
    if (listener != null) {
      listener.onAdFailed();
    }
  }

  @Override
  public boolean isLoaded() {
    return false;
  }

  @Override
  public void onResume() {

  }

  @Override
  public void onPause() {

  }

  @Override
  public void destroyLoader() {

  }

  @Override
  public void setListener(AdListener adListener) {
    listener = adListener;
  }

  @Override
  public void loadAd(AdLayout adLayout) {
    loadAd();
  }

  @Override
  public void showInto(ViewGroup viewGroup) {

  }
}

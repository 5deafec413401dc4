package ads.mediation;

import android.view.ViewGroup;

import ads.mediation.core.Ad;
import ads.mediation.core.AdListener;

/**
 * Fallback Ad whose methods do nothing. isLoaded is always false, so code waiting for a load never
 * shows it.
 */
public class NoOpAdAdapter implements Ad {
  @Override
  public void loadAd() {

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
  public void destroy() {

  }

  @Override
  public void setListener(AdListener adListener) {

  }

  @Override
  public void setLayout(AdLayout adLayout) {

  }

  @Override
  public void attachTo(ViewGroup viewGroup) {

  }
}

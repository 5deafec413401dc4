/*
 * Reacts to the consent form's lifecycle. When the form finishes loading, it shows the form held
 * by the shared consent manager. It records an analytics event when the form opens and another
 * when it closes, saying whether the user picked personalized ads. Load errors are only logged.
 */
package app.ui.main;

import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import app.consent.ConsentManager2;
import app.util.AnalyticsTracker;

public class ConsentFormCallback extends ConsentFormListener {
    public final HomeFragment fragment;
    public final ConsentManager2 consentHelper;

    public ConsentFormCallback(HomeFragment fragment, ConsentManager2 consentHelper) {
        this.fragment = fragment;
        this.consentHelper = consentHelper;
    }

    @Override
    public void onConsentFormLoaded() {
        // Consent form loaded successfully.
        Log.d(ConsentManager2.TAG, "onConsentFormLoaded===========");
        // The manager may hold no form, and this check skips the show call in that case.
        if (consentHelper.getConsentForm() != null) {
            consentHelper.getConsentForm().show();
        }
    }

    @Override
    public void onConsentFormOpened() {
        // Consent form was displayed.
        Log.d(ConsentManager2.TAG, "onConsentFormOpened===========");

        AnalyticsTracker.trackEvent("GDPR_SHOW");

    }

    @Override
    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree)
    {
        // Consent form was closed.
        Log.d(ConsentManager2.TAG, "onConsentFormClosed===========" + consentStatus + userPrefersAdFree);

        // Compares the status name rather than the enum constant. Only PERSONALIZED counts as a
        // yes, so NON_PERSONALIZED and UNKNOWN both record the no event.
        if ("PERSONALIZED".equals(consentStatus.name())) {
            AnalyticsTracker.trackEvent("GDPR_CLIK_YES");
        } else {
            AnalyticsTracker.trackEvent("GDPR_CLIK_NO");
        }
    }

    @Override
    public void onConsentFormError(String errorDescription) {
        // Consent form error.
        Log.d(ConsentManager2.TAG, "onConsentFormError===========" + errorDescription);

    }


}

/*
 * Handles the consent-status refresh that the home screen starts, and decides whether to ask the
 * user. Users outside the EEA are never asked. Inside it, the form is requested only while the
 * status is still unknown. Refresh failures are only logged.
 */
package app.ui.main;

import android.util.Log;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

import app.consent.ConsentManager2;

public class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public final HomeFragment fragment;

    public final ConsentManager2 consentHelper;

    public ConsentUpdateListener(HomeFragment fragment, ConsentManager2 consentHelper) {
        this.fragment = fragment;
        this.consentHelper = consentHelper;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // User's consent status successfully updated.
        boolean inEeaOrUnknown = ConsentManager2.isInEeaOrUnknown(HomeFragment.getRootContext(fragment));
        Log.d(ConsentManager2.TAG, "isRequestLocationInEeaOrUnknown===========" + inEeaOrUnknown);
        // The location check runs first, so users outside the EEA never see the form, whatever
        // their stored status.
        if (!inEeaOrUnknown) {
            return;
        }

        Log.d(ConsentManager2.TAG, "onConsentInfoUpdated===========" + consentStatus);
        // A PERSONALIZED or NON_PERSONALIZED status means the user has already answered.
        // ConsentFormCallback then handles the form's load, open and close.
        if (ConsentStatus.UNKNOWN == consentStatus) {
            this.consentHelper.showConsentForm(HomeFragment.getFragmentContext(fragment));
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String errorDescription) {
        // User's consent status failed to update.
        Log.d(ConsentManager2.TAG, "onFailedToUpdateConsentInfo===========" + errorDescription);

    }

}

/*
 * Wraps the Google consent SDK: a static EEA check, a consent status request, and building the
 * consent form. Listeners are read when each request starts, so setUpdateListener must come before
 * requestConsentUpdate and setFormListener before showConsentForm. The form is kept in a field so
 * a caller can reach it through getConsentForm after it loads.
 */
package app.consent;

import android.content.Context;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.security.boost.clean.antivirus.free.R;
import com.briveto.baselibrary.BaseApplication;

import app.ui.util.ResourceUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class ConsentManager2 {

    public static final String TAG = "d.r.a.a.a.a.g.a";

    public ConsentFormListener formListener;

    public ConsentInfoUpdateListener updateListener;

    public ConsentForm consentForm;

    public static boolean isInEeaOrUnknown(Context context) {
        return ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown();
    }


    public void requestConsentUpdate(Context context) {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        // Consent status is requested for the single publisher id held in the pub_id_gdpr string
        // resource.
        String[] publisherIds = {context.getString(R.string.pub_id_gdpr)};
        consentInformation.requestConsentInfoUpdate(publisherIds, updateListener);
    }


    public void showConsentForm(Context context) {
        URL privacyUrl = null;
        try {
            // A malformed privacy_url string is printed, and the builder then gets a null URL.
            privacyUrl = new URL(ResourceUtils.getString(BaseApplication.getInstance(), R.string.privacy_url));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        consentForm = new ConsentForm.Builder(context, privacyUrl)
                .withListener(formListener)
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        // Loading is asynchronous; results reach formListener, and the built form stays reachable
        // through getConsentForm.
        consentForm.load();
    }

    public void setUpdateListener(ConsentInfoUpdateListener listener) {
        this.updateListener = listener;
    }

    public void setFormListener(ConsentFormListener listener) {
        this.formListener = listener;
    }

    public ConsentForm getConsentForm() {
        return this.consentForm;
    }
}

// Stand-in for Google's consent library (com.google.ads.consent), not served by Maven Central.
// The form is a plain dialog: the privacy-policy address and the two ad choices it was built with.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
    public final Context context;
    public final URL privacyUrl;
    public final ConsentFormListener listener;
    public final boolean personalized;
    public final boolean nonPersonalized;
    public AlertDialog dialog;

    ConsentForm(Builder builder) {
        context = builder.context;
        privacyUrl = builder.privacyUrl;
        listener = builder.listener != null ? builder.listener : new ConsentFormListener() {
        };
        personalized = builder.personalized;
        nonPersonalized = builder.nonPersonalized;
    }

    /**
     * Nothing is fetched in this stub, and only a null policy address fails, unlike Google's
     * library, which loads its form page first.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (privacyUrl == null) {
                listener.onConsentFormError("No privacy policy URL");
            } else {
                listener.onConsentFormLoaded();
            }
        });
    }

    /**
     * Shows a plain alert dialog instead of the library's web form; with neither option chosen it
     * has no button and can't be cancelled.
     */
    public void show() {
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setTitle("Your data and ads")
                .setMessage("We and our partners use data to show you ads. Privacy policy: " + privacyUrl)
                .setCancelable(false);
        if (personalized) {
            b.setPositiveButton("Yes, show relevant ads", (d, w) -> close(ConsentStatus.PERSONALIZED));
        }
        if (nonPersonalized) {
            b.setNegativeButton("No, show less relevant ads", (d, w) -> close(ConsentStatus.NON_PERSONALIZED));
        }
        dialog = b.show();
        listener.onConsentFormOpened();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    void close(ConsentStatus status) {
        ConsentInformation.getInstance(context).setConsentStatus(status);
        listener.onConsentFormClosed(status, false);
    }

    public static class Builder {
        final Context context;
        final URL privacyUrl;
        ConsentFormListener listener;
        boolean personalized;
        boolean nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}

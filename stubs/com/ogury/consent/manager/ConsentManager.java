// Stand-in for the Ogury consent manager (not on Maven Central): no consent server and no form;
// an app key answers at once with no answer asked of the user, an empty key answers an error.
package com.ogury.consent.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.ogury.consent.manager.util.consent.ConsentException;

import standin.ads.Placeholder;

public class ConsentManager {

    public enum Answer { FULL_APPROVAL, PARTIAL_APPROVAL, REFUSAL, NO_ANSWER }

    public static void ask(Activity activity, String appKey, ConsentListener listener) {
        Placeholder.post(() -> {
            if (TextUtils.isEmpty(appKey)) {
                listener.onError(new ConsentException("No app key"));
            } else {
                listener.onComplete(Answer.NO_ANSWER);
            }
        });
    }
}

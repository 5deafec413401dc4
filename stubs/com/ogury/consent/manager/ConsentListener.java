// Stand-in for the Ogury consent manager (not on Maven Central): no consent server and no form;
// an app key answers at once with no answer asked of the user, an empty key answers an error.
package com.ogury.consent.manager;

import com.ogury.consent.manager.util.consent.ConsentException;

public interface ConsentListener {
    void onComplete(ConsentManager.Answer answer);

    void onError(ConsentException exception);
}

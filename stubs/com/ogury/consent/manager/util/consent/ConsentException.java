// Stand-in for the Ogury consent manager (not on Maven Central): no consent server and no form;
// an app key answers at once with no answer asked of the user, an empty key answers an error.
package com.ogury.consent.manager.util.consent;

public class ConsentException extends Exception {
    public ConsentException(String message) {
        super(message);
    }
}

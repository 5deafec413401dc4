/*
 * Lets a net.melsatia.TextCallback receive results from code that expects
 * net.garrobex.TextCallback; the two interfaces declare the same two methods.
 */
package net.melsatia;

import util.log.Logger;

/**
 * Forwards only the first result to the wrapped callback, then drops it.
 */
public class SafeTextCallback implements net.garrobex.TextCallback {

    public TextCallback callback;

    public SafeTextCallback(TextCallback callback){
        this.callback = callback;
    }

    @Override
    public void onFailure(String error) {
        if(callback == null){
            Logger.debug("text callback is null in onFailure.");
            return;
        }

        callback.onFailure(error);
        // Clearing the field is what turns any later onSuccess or onFailure into a logged no-op.
        callback = null;
    }

    @Override
    public void onSuccess(String text) {
        if(callback == null){
            Logger.debug("text callback is null in onSuccess.");
            return;
        }

        callback.onSuccess(text);
        callback = null;
    }
}

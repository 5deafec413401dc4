/*
 * Keeps a CommApplication reference and acts as an ad log listener whose onLog discards every
 * message.
 */
package app.ads;

import com.security.comm.CommApplication;

import ads.mediation.AdLogListener;

public class CommApplicationHolder implements AdLogListener {

    public final CommApplication application;

    public CommApplicationHolder(CommApplication application) {
        this.application = application;
    }

    @Override
    public void onLog(String log) {
    }
}

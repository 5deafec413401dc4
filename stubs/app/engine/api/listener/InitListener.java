// Stand-in for the cloud virus-scan SDK's engine-init callback (see d.u.a.a.d_2): the client's
// init reports onSuccess when its threat list is ready, onError(code) otherwise.
package app.engine.api.listener;

public abstract class InitListener {

    public abstract void onError(int errorCode);

    public abstract void onSuccess();
}

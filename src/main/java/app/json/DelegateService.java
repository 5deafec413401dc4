/*
 * Holds the shared Gson holder plus the click listener and image loader taken from a QuryConfig,
 * and exposes them through static getters that look the instance up in ServiceManager under the
 * key "delegate". The getters return null when no service is registered there. onDestroy nulls all
 * three fields, so callers must handle null after teardown as well.
 */
package app.json;

import com.nordabex.sdk.core.GeneralImageLoader;
import com.nordabex.sdk.core.QuryClickListener;
import com.nordabex.sdk.core.QuryConfig;

import core.services.Service;
import core.services.ServiceManager;

/**
 * 接入层服务
 * 
 */
public class DelegateService implements Service {
	
	public GsonHolder gsonHolder;
	
	public QuryClickListener clickListener;
	
	public GeneralImageLoader imageLoader;
	
	{
		gsonHolder = new GsonHolder();
	}
	
	public static GsonHolder getGsonHolder() {
		DelegateService delegate = getDelegate();
		if (null == delegate) {
			return null;
		}
		return delegate.gsonHolder;
	}
	
	public static QuryClickListener getClickListener() {
		DelegateService delegate = getDelegate();
		if (null == delegate) {
			return null;
		}
		return delegate.clickListener;
	}
	
	public static DelegateService getDelegate() {
		return (DelegateService) ServiceManager.getInstance().getService("delegate");
	}
	
	
	public DelegateService(QuryConfig config) {
		clickListener = config.getClickListener();
		imageLoader = config.getImageLoader();
	}

	@Override
	public synchronized void onCreate() {
	}

	@Override
	public synchronized void onDestroy() {
		gsonHolder = null;
		clickListener = null;
		imageLoader = null;
	}

}

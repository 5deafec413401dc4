/*
 * Adapts raw text responses into typed results. It implements TextCallback, parses the response
 * JSON with the shared Gson instance into the type argument of the wrapped ResultCallback, and
 * forwards either the entity or an error. It is one-shot: callback is cleared after the first
 * delivery, so any later onSuccess or onFailure only logs. postAd sends an ActionBean to the ad
 * endpoint with this instance as the handler of the reply.
 */
package app.action.callback;

import android.util.Log;
import app.config.AppConfig;
import app.action.ActionBean;
import app.action.SearchUtils;
import util.log.Logger;
import net.garrobex.RequestUtils;
import net.garrobex.TextCallback;
import app.json.DelegateService;
import app.json.GsonHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Headers;

/**
 * 统一请求action请求。
 */
public class ActionCallback<T> implements TextCallback {
    public ResultCallback<T> callback;

    public ActionCallback(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String error) {
        if (callback == null) {
            Logger.post(Log.DEBUG, "AppAction", "app callback is null in onFailure.");
            return;
        }
        callback.onError(error);
        callback = null;
    }

    @Override
    public void onSuccess(String result) {
        if (callback == null) {
            Logger.post(Log.DEBUG, "AppAction", "app callback is null in onSuccess.");
            return;
        }
        // 获取实现类具体传入泛型的类型，可能没有传入无法分析。
        Type type = null;
        // Walks up from the callback's class until a class whose superclass is ResultCallback is
        // found, then reads that class's generic type argument. For example, if B extends A and A
        // extends ResultCallback<X>, the loop moves to A and the type is X. A raw subclass makes
        // the ParameterizedType cast fail; the Throwable is caught and type stays null.
        try {
            Class classType = callback.getClass();
            do {
                if (classType.getSuperclass().getName().equals(ResultCallback.class.getName())) {
                    break;
                }
                classType = classType.getSuperclass();
            } while (classType != null);
            type = ((ParameterizedType)classType.getGenericSuperclass()).getActualTypeArguments()[0];
        } catch (Throwable e) {
            Logger.error("AppAction", e);
        }
        if (type == null) {
            Logger.post(Log.DEBUG, "AppAction", "can't find parse type in onSuccess.");
            // call failure.
            onFailure("can't find parse type.");
            return;
        }
        DelegateService delegateService = DelegateService.getDelegate();
        GsonHolder gsonHolder = delegateService == null ? null
                : delegateService.gsonHolder;
        if (gsonHolder == null) {
            Logger.post(Log.DEBUG, "AppAction", "json parser is null in onSuccess.");
            // call failure.
            onFailure("json parser is null.");
            return;
        }
        Object entity = null;
        try {
            // Both a Gson exception and a null result end in onFailure. onFailure reaches onError
            // because callback is still set at this point.
            entity = gsonHolder.gson.fromJson(result, type);
        } catch (Throwable e) {
            Logger.error("DefaultJsonConverter", e);
        }
        if (entity == null) {
            Logger.post(Log.DEBUG, "AppAction", "parse response failure in onSuccess.");
            // call failure.
            onFailure("parse response failure.");
            return;
        }
        // app callback.
        callback.onResult((T) entity);
        callback = null;
    }

    public void postAd(ActionBean params) {
        if (params == null) {
            Logger.post(Log.DEBUG, "AppAction", "action bean is null in requestOrganic.");
            return;
        }
        // parse url and headers.
        String url = AppConfig.getBaseUrl() + "/MobileSearch/ad";
        Headers headers = RequestUtils.defaultHeaders();
        // Passing this routes the ad response back to onSuccess or onFailure. A null bean returns
        // earlier without sending anything, so callback is never called.
        SearchUtils.requestDataWithHeaders(url, headers, params.toJson(), this);
    }
}

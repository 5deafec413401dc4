/*
 * Builds and sends the search SDK's HTTP requests: ad, search, autocomplete suggestion, suggestion
 * config and click report. Most methods fill an ActionBean with the query, api key, a fixed sdk
 * version, a user id and the locale object from getLocaleParam, then pass its JSON to SearchUtils
 * along with a callback adapter. ActionCallback parses typed results for a ResultCallback,
 * JsonActionCallback yields a JSONObject for a ConfigListener, and SafeTextCallback wraps raw text
 * callbacks. Endpoints are joined onto AppConfig.getBaseUrl() at call time, and results arrive
 * only through the callback.
 */
package app.action;

import android.util.Log;
import android.text.TextUtils;

import app.config.AppConfig;
import app.action.callback.ActionCallback;
import app.action.callback.ResultCallback;
import app.action.json.ConfigListener;
import app.action.json.JsonActionCallback;
import net.melsatia.SafeTextCallback;
import net.melsatia.TextCallback;
import util.log.Logger;
import net.garrobex.RequestUtils;
import core.services.cache.CacheService;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionRepository {
    /**
     * post ad request.
     */
    public void requestAd(String queryHash, ResultCallback callback) {
        ActionBean actionBean = new ActionBean();
        actionBean.put("query", queryHash);
        // adType is an empty string rather than null, so put keeps it and the body always carries
        // an empty adType field.
        actionBean.put("adType", "");
        actionBean.put("param", getLocaleParam());
        actionBean.put("apiKey", SearchUtils.getApiKey());
        actionBean.put("sdkVersion", "1.0.1");
        actionBean.put("userId", SearchUtils.getGoogleAdId());
        // Defaults to an empty string, so when there is no CacheService the querySessionId field
        // is still sent, just empty; a null here would drop the field instead.
        String queryId = "";
        CacheService cacheService = CacheService.getInstance();
        if (cacheService == null) {
            Logger.post(Log.DEBUG, "CacheHelper",
                    "service is null in getCurrentQuerySessionId.");
        } else {
            queryId = cacheService.getCurrentQuerySessionId();
        }
        actionBean.put("querySessionId", queryId);
        // ActionCallback both sends the request and handles its response: postAd posts the bean to
        // the ad endpoint and then parses the reply into the type argument of callback.
        ActionCallback actionCallback = new ActionCallback<>(callback);
        actionCallback.postAd(actionBean);
    }

    public void requestSearch(String query, ResultCallback callback) {
        ActionBean actionBean = new ActionBean();
        actionBean.put("query", query);
        actionBean.put("param", getLocaleParam());
        actionBean.put("apiKey", SearchUtils.getApiKey());
        actionBean.put("sdkVersion", "1.0.1");
        actionBean.put("userId", SearchUtils.getGoogleAdId());
        // Uses the same fields as requestAd except adType and querySessionId, and the response is
        // parsed by ActionCallback into the callback's type argument.
        String url = AppConfig.getBaseUrl() + "/MobileSearch/search/v2";
        Headers headers = RequestUtils.defaultHeaders();
        ActionCallback actionCallback = new ActionCallback<>(callback);
        SearchUtils.requestDataWithHeaders(url, headers, actionBean.toJson(), actionCallback);
    }

    /**
     * request suggest query.
     */
    public void requestSuggestQuery(String query, TextCallback callback) {
        if (TextUtils.isEmpty(query)) {
            Logger.post(Log.DEBUG, "ActionRepository", "query is null or empty" +
                    " when requestSuggestQuery.");
            return;
        }
        // Both early returns exit without ever calling callback, so the caller gets no
        // notification for an empty query or a missing template.
        String urlTemplate = SearchUtils.getAutoCompleteUrlTemplate();
        if (TextUtils.isEmpty(urlTemplate)) {
            Logger.post(Log.DEBUG, "ActionRepository", "template url is null or empty" +
                    " when requestSuggestQuery.");
            return;
        }
        // The template holds a #lambda(qu,"...") marker: the quoted text joins the query words
        // and the whole marker is replaced by the joined query.
        String realUrl = null;
        if (TextUtils.isEmpty(urlTemplate)) {
            Logger.post(Log.DEBUG, "LambdaUtils", "template url is empty or null when parseRealUrl.");
        } else if (TextUtils.isEmpty(query)) {
            Logger.post(Log.DEBUG, "LambdaUtils", "query is empty or null when parseRealUrl.");
        } else {
            String lambdaText;
            try {
                // Example: for a template ending in ?q=#lambda(qu,"+") the match is
                // #lambda(qu,"+"), and stripping the prefix and the closing quote and parenthesis
                // leaves lambdaText "+". Because \S+ is greedy, the match runs to the last )
                // before any whitespace.
                Matcher matcher = Pattern.compile("#lambda\\(qu,\\S+\\)").matcher(urlTemplate);
                if (matcher.find()) {
                    lambdaText = urlTemplate.substring(matcher.start(), matcher.end())
                            .replaceAll("#lambda\\(qu,\"", "")
                            .replaceAll("\"\\)", "");
                } else {
                    lambdaText = null;
                }
            } catch (Throwable e) {
                // Any regex or substring error leaves lambdaText null; this is logged below and no
                // URL is produced.
                lambdaText = null;
            }
            if (TextUtils.isEmpty(lambdaText)) {
                Logger.post(Log.DEBUG, "LambdaUtils", "lambda text is empty or null when parseRealUrl.");
            } else {
                String realQuery = null;
                try {
                    // Continuing the example, the query "red shoes" becomes "red+shoes". Each
                    // single space is replaced separately, so two spaces in a row give two
                    // separators.
                    realQuery = query.replaceAll(" ", lambdaText);
                } catch (Throwable ignored) {
                }
                if (TextUtils.isEmpty(realQuery)) {
                    Logger.post(Log.DEBUG, "LambdaUtils", "real qury is empty or null when parseRealUrl.");
                } else {
                    String parsedUrl = null;
                    try {
                        // Continuing the example, the marker is replaced and the URL ends
                        // ?q=red+shoes. quoteReplacement keeps any $ or \ in the joined query
                        // literal instead of letting them act as group references.
                        parsedUrl = urlTemplate.replaceAll("#lambda\\(qu,\\S+\\)",
                                Matcher.quoteReplacement(realQuery));
                    } catch (Throwable ignored) {
                    }
                    if (TextUtils.isEmpty(parsedUrl)) {
                        Logger.post(Log.DEBUG, "LambdaUtils", "real url is empty or null when doRequestSuggestQuery.");
                    } else {
                        realUrl = parsedUrl;
                    }
                }
            }
        }
        // Every failed step above leaves realUrl null, so the method returns here before any
        // request and callback is never invoked.
        if (TextUtils.isEmpty(realUrl)) {
            Logger.post(Log.DEBUG, "ActionRepository", "real url is empty or null" +
                    " when requestSuggestQuery.");
            return;
        }
        SafeTextCallback safeCallback = new SafeTextCallback(callback);
        if (TextUtils.isEmpty(realUrl)) {
            Logger.post(Log.DEBUG, "TextAction", "url is empty or null in requestSuggestQuery.");
        } else {
            // Unlike the other requests, this call passes no headers and no body, only the built
            // URL.
            SearchUtils.requestData(realUrl, safeCallback);
        }
    }

    /**
     * 请求suggest配置
     */
    public void requestSuggestConfig(ConfigListener callback) {
        // Builds the map directly instead of using an ActionBean, so the null filtering is done by
        // hand here: apiKey is added only when it is non-null, while sdkVersion and the locale
        // object are always added.
        HashMap<String, Object> params = new HashMap<>();
        String apiKey = SearchUtils.getApiKey();
        // check key first.
        if (!TextUtils.isEmpty("apiKey") && apiKey != null) {
            params.put("apiKey", apiKey);
        }
        String sdkVersion = "1.0.1";
        // check key first.
        if (!TextUtils.isEmpty("sdkVersion")) {
            params.put("sdkVersion", sdkVersion);
        }
        JSONObject param = getLocaleParam();
        // check key first.
        if (!TextUtils.isEmpty("param")) {
            params.put("param", param);
        }
        // JsonActionCallback parses the config response into a JSONObject before handing it to the
        // ConfigListener.
        JsonActionCallback callback2 = new JsonActionCallback(callback);
        String url = AppConfig.getBaseUrl() + "/MobileSearch/suggestion/config";
        Headers headers = RequestUtils.defaultHeaders();
        String body;
        // Uses the same fallback as ActionBean.toJson: a serialization failure is logged and the
        // request is sent with "{}".
        try {
            body = new JSONObject(params).toString();
        } catch (Exception e) {
            Logger.error("ActionBean", e);
            body = "{}";
        }
        SearchUtils.requestDataWithHeaders(url, headers, body, callback2);
    }

    /**
     * 上报点击
     */
    public void requestClickReport(String bodyClick, TextCallback callback) {
        // The caller supplies the whole request body already serialized, and it is sent unchanged;
        // an empty body returns without calling callback.
        if (TextUtils.isEmpty(bodyClick)) {
            Logger.post(Log.DEBUG, "ActionRepository", "body is null when requestClickReport.");
            return;
        }
        SafeTextCallback safeCallback = new SafeTextCallback(callback);
        Headers headers = RequestUtils.defaultHeaders();
        String url = AppConfig.getBaseUrl() + "/MobileSearch/click";
        String body = bodyClick;
        if (body == null) {
            Logger.post(Log.DEBUG, "TextAction", "body is null in requestClickReport.");
            return;
        }
        SearchUtils.requestDataWithHeaders(url, headers, body, safeCallback);
    }

    /**
     * 统一请求自动联想。
     * @param encodeQueryText 自动联想结果
     */
    public void requestSuggestion(String queryHash, String encodeQueryText, TextCallback callback) {
        // parse request params.
        ActionBean actionBean = new ActionBean();
        // Any null value, such as a missing api key or autocomplete template, is dropped by put,
        // so that key is simply absent from the body.
        actionBean.put("query", queryHash);
        actionBean.put("apiKey", SearchUtils.getApiKey());
        actionBean.put("autoCompleteResult", encodeQueryText);
        actionBean.put("sdkVersion", "1.0.1");
        actionBean.put("param", getLocaleParam());
        // Sends the same template that requestSuggestQuery fills in locally.
        actionBean.put("autoCompleteUrlTemplate", SearchUtils.getAutoCompleteUrlTemplate());
        SafeTextCallback safeCallback = new SafeTextCallback(callback);
        // parse url and headers.
        String url = AppConfig.getBaseUrl() + "/MobileSearch/suggestion";
        Headers headers = RequestUtils.defaultHeaders();
        SearchUtils.requestDataWithHeaders(url, headers, actionBean.toJson(), safeCallback);
    }

    /**
     * 获取语言和国家
     */
    public final JSONObject getLocaleParam() {
        // Holds the keys country and locale from AppConfig. A JSONException yields an empty
        // object, so requests still carry a param field instead of failing.
        try {
            JSONObject param = new JSONObject();
            param.put("country", AppConfig.getCountry());
            param.put("locale", AppConfig.getLanguage());
            return param;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * 以空的 query 和会话 id 请求广告接口。
     */
    public void requestQuerySession(ResultCallback callback) {
        // Same as requestAd but with no adType, and query and querySessionId are explicit empty
        // strings, which put keeps, so both fields are sent empty.
        ActionBean actionBean = new ActionBean();
        actionBean.put("query", "");
        actionBean.put("querySessionId", "");
        actionBean.put("param", getLocaleParam());
        actionBean.put("apiKey", SearchUtils.getApiKey());
        actionBean.put("sdkVersion", "1.0.1");
        actionBean.put("userId", SearchUtils.getGoogleAdId());

        ActionCallback actionCallback = new ActionCallback<>(callback);
        actionCallback.postAd(actionBean);
    }
}

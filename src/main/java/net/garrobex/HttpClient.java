/*
 * Both calls return nothing; the result comes back through the TextCallback.
 */
package net.garrobex;

import okhttp3.Headers;

/**
 * Text HTTP client: GET a URL, or POST a JSON body with headers.
 */
public interface HttpClient {
    void load(String url, TextCallback callback);

    void post(String url, Headers headers, String body, TextCallback callback);
}

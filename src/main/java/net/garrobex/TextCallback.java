/*
 * Receives either the text result of a request or an error message.
 */
package net.garrobex;

public interface TextCallback {

    void onFailure(String error);

    void onSuccess(String text);

}

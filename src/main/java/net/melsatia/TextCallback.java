/*
 * Same two result methods as net.garrobex.TextCallback, declared again in this package.
 */
package net.melsatia;

public interface TextCallback {

    void onFailure(String error);

    void onSuccess(String text);

}

/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package app.base.mvp;

public interface BaseCallback {

}

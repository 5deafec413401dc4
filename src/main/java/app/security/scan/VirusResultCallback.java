/*
 * Empty callback contract that the result presenter implements, extending the base MVP callback.
 */
package app.security.scan;

import app.base.mvp.BaseCallback;

public interface VirusResultCallback extends BaseCallback {
}

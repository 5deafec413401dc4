/*
 * Empty callback contract that extends the base MVP callback type.
 */
package app.security.scan;

import app.base.mvp.BaseCallback;

public interface ResultContractView extends BaseCallback {
}

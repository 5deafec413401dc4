/*
 * Empty view contract for the result screen, extending the base MVP view.
 */
package app.security.scan;

import app.base.mvp.BaseView;

public interface VirusResultView extends BaseView {
}

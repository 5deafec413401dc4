/*
 * Marker interface for checkable indicators. It adds nothing to Checkable.
 */
package app.widget.indeterminate;

import android.widget.Checkable;

public interface CheckableIndicator extends Checkable {

}

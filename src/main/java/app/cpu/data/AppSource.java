/*
 * Supplier of an AppInfo list, which CpuResultFragment.newInstance copies into its arguments; the
 * interface itself extends Serializable.
 */
package app.cpu.data;

import app.model2.AppInfo;

import java.io.Serializable;
import java.util.ArrayList;

public interface AppSource extends Serializable {

    ArrayList<AppInfo> getApps();
}

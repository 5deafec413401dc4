/*
 * Update info that the loader stores whole. The fields carry raw JSON names with no annotations,
 * so renaming latest_version or force_version would break Gson mapping; versions arrive as
 * strings.
 */
package app.sdk.remote.response;

import java.io.Serializable;

public class UpdateModel implements Serializable {
    public String title;
    public String des;
    public String latest_version;
    public String force_version;
    public String path;

    public String getDes() {
        return des;
    }

    public String getForceVersion() {
        return force_version;
    }

    public String getLatestVersion() {
        return latest_version;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }
}

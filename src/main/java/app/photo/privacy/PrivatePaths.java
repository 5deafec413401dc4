/*
 * Holds the absolute path of the hidden ".private_photo" folder inside the app's internal files
 * directory.
 */
package app.photo.privacy;

import com.briveto.baselibrary.BaseApplication;

import java.io.File;

public class PrivatePaths {
    /**
     * Computed once when the class loads, so the application instance must already exist.
     */
    public static final String privateDir = BaseApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + ".private_photo";
}

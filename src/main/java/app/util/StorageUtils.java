/*
 * Formats a byte count as a one-decimal string plus its unit.
 */
package app.util;

import android.os.Environment;

import java.util.Locale;

public class StorageUtils {

    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getPath();

    public enum SizeUnit {
        B,KB,MB,GB,TB,PB
    }

    public static class FormattedSize {
        public SizeUnit unit;
        public String text;
    }

    /**
     * 文件大小格式化处理
     * @param byteSize 文件大小(byte为单位)
     */
    public static FormattedSize formatSize(long byteSize) {
        // 格式化文件大小
        float size = byteSize;
        int index = 0;
        // Divides by 1024 while the value is at least 1024, stopping at PB; for example, 1,572,864
        // bytes becomes 1.5 with unit MB.
        while (size >= 1024 && index < SizeUnit.values().length - 1) {
            size /= 1024;
            index++;
        }

        FormattedSize fSize = new FormattedSize();
        fSize.unit = SizeUnit.values()[index];
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale.
        fSize.text = String.format(Locale.ENGLISH, "%.1f", size);
        return fSize;
    }
}

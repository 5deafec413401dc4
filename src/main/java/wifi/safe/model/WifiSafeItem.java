/*
 * Serializable state of one check row: its title, whether it passed, and whether a result exists
 * yet. The fragment swaps its progress bar for a pass or alert icon only once shown is true.
 */
package wifi.safe.model;

import java.io.Serializable;

public class WifiSafeItem implements Serializable {

    public String title;
    public boolean isCheck;
    public boolean isShow;

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isCheck;
    }

    public boolean isShown() {
        return isShow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShown(boolean show) {
        isShow = show;
    }

    public void setChecked(boolean check) {
        isCheck = check;
    }
}

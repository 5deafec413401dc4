/*
 * Reporter subclass that only passes its platform to Reportor; its onReport does nothing.
 */
package report.reportor.ad;

import report.platform.Platform;
import report.reportor.Reportor;

public class AdClickReportor extends Reportor {

    public AdClickReportor(Platform p) {
        super(p);
    }

    public void onReport() {

    }

}

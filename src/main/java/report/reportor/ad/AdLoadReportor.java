/*
 * Reporter subclass that hands its platform to Reportor; its onReport has no body.
 */
package report.reportor.ad;

import report.platform.Platform;
import report.reportor.Reportor;

public class AdLoadReportor extends Reportor {

    public AdLoadReportor(Platform p) {
        super(p);
    }

    public void onReport() {

    }

}

/*
 * Reporter subclass that only passes its platform to Reportor; its onReport is empty.
 */
package report.reportor.organic;

import report.platform.Platform;
import report.reportor.Reportor;

public class OrganicLoadReportor extends Reportor {

    public OrganicLoadReportor(Platform p) {
        super(p);
    }


    public void onReport() {

    }

}

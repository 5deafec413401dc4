/*
 * Marker interface with no methods, implemented by AdQueryReportor.
 */
package report.reportor.ad;

public interface AdQueryListener {
}

/*
 * Marker interface with no methods, implemented by OrganicQueryReportor.
 */
package report.reportor.organic;

public interface OrganicListener {
}

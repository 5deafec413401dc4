/*
 * Marker interface with no methods, implemented by OrganicSessionReportor.
 */
package report.reportor.organic;

public interface SessionListener {
}

/*
 * Empty class, the parameter type of OrganicValidTask's constructor.
 */
package report.reportor.organic;

public class OrganicKey {
}

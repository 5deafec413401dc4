/*
 * Empty class, the parameter type of ValidEventTask's constructor.
 */
package report.reportor.ad;

public class SessionKey {
}

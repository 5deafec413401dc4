/*
 * Empty class, the parameter type of CompleteTask's constructor.
 */
package report.reportor.organic;

public class SessionTaskKey {
}

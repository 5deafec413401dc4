/*
 * Declares an empty data class with no fields or methods.
 */
package app.report;

public class DataModel {}

package app.report;

/**
 * Callback type passed to SearchDataService.requestAdAsync. It declares no methods.
 */
public interface DataCallback {}

/*
 * Declares one callback that takes no arguments and returns nothing, run through execute.
 */
package app.callback;

public interface TaskCallback {

    void execute();
}

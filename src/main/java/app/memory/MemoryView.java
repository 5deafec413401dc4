/*
 * Empty callback interface for the memory screen, adding nothing to BaseCallback.
 */
package app.memory;

import app.base.mvp.BaseCallback;

public interface MemoryView extends BaseCallback {
}

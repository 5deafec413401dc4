package d.m.c.ui;

import app.base.mvp.BaseCallback;

/**
 * Declares no members of its own beyond those of BaseCallback.
 */
public interface CleanView extends BaseCallback {
}

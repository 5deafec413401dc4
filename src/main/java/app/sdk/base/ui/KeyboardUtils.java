/*
 * Two static helpers around the system InputMethodManager, each taking the activity whose window
 * the keyboard serves.
 */
package app.sdk.base.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows the soft keyboard for a field, or hides it for the activity's focused view.
 */
public class KeyboardUtils {

    public static void showSoftInput(Activity activity, EditText editText) {
        // The field takes focus first, since the input method shows for the focused view;
        // SHOW_IMPLICIT lets the system decline the request.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token for the hide call.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

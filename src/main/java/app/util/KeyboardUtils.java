/*
 * Shows, hides or toggles the soft keyboard through the system InputMethodManager, looked up from
 * a Context. Hiding uses the window token of a view, while showing and toggling use forced flags.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {


    public static void hideKeyboardFromEditText(EditText editText,Context con) {
        InputMethodManager imm =
                (InputMethodManager) con.getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    /**
     * A null activity, window or decor view makes this a no-op. Otherwise it hides the keyboard
     * using the decor view's token, which belongs to the same window as whichever field has focus.
     */
    public static void hideKeyboardFromActivity(Activity ac) {
        if (ac != null) {
            if (ac.getWindow() != null) {
                if (ac.getWindow().getDecorView() != null) {
                    KeyboardUtils.hideKeyboardFromView(ac, ac.getWindow().getDecorView());
                }
            }
        }
    }


    public static void showKeyboard(EditText editText,Context con) {
        InputMethodManager imm =
                (InputMethodManager) con.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Two requests are made: a direct show for this field, then a forced toggle that does not
        // depend on the field having focus.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }



    public static void toggleKeyboardAndFocus(Context con,View inputSearchView){
        // The keyboard is toggled before focus moves, so it opens if it was closed and closes if
        // it was open, whatever the view.
        KeyboardUtils.toggleKeyboard(con);
        if (inputSearchView != null) {
            inputSearchView.requestFocus();
        }
    }



    public static void hideKeyboardFromView(Context context, View mRl) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mRl.getWindowToken(), 0);
    }


    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }


}

/*
 * Shows indefinite Snackbars tinted by severity, each with a "Confirm" action. The most recently
 * created bar is kept statically so that dismiss() can close it.
 */
package com.gt.playitclub.data.Utils;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackBarColored {

    private static String TAG = SnackBarColored.class.getName();
    /**
     * Only the latest bar is held, so dismiss() cannot close one shown earlier.
     */
    private static Snackbar snackBar;
    private static boolean isInitialize;

    //#FF750000 : Warning
    //#b71c1c : Alert
    private static String info = "#4a148c", confirm = "#FF00AEFF", warning = "#FF750000", alert = "#b71c1c", confirmAction = "Confirm";

    private static Snackbar getSnackBar(final View view, String msg) {
        if (view == null) {
            Log.d(TAG, "PLease Initialize View First by Calling --> SnackBarColored.initializeSnackBarView(View);");
            // The null return is passed unchanged through colorSnackBar.
            return null;
        }

        // LENGTH_INDEFINITE keeps the bar on screen until its action is tapped or dismiss() is
        // called.
        snackBar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE);

        return snackBar;
    }

    private static Snackbar colorSnackBar(Snackbar snackBar, int colorId) {
        if (snackBar != null) {
            View sbView = snackBar.getView();
            sbView.setBackgroundColor(colorId);
        }

        return snackBar;
    }

    public static void info(final View view, final String msg, final View.OnClickListener listener) {
        int color = Color.parseColor(info);
        // Steps run in order: create the bar, tint its view, attach the Confirm action with the
        // caller's listener, then show it.
        SnackBarColored.colorSnackBar(getSnackBar(view, msg), color).setAction(confirmAction, listener).show();
    }

    public static void warning(final View view, final String msg, final View.OnClickListener listener) {
        int color = Color.parseColor(warning);
        SnackBarColored.colorSnackBar(getSnackBar(view, msg), color).setAction(confirmAction, listener).show();
    }

    public static void alert(final View view, final String msg, final View.OnClickListener listener) {
        int color = Color.parseColor(alert);
        SnackBarColored.colorSnackBar(getSnackBar(view, msg), color).setAction(confirmAction, listener).show();
    }

    public static void confirm(final View view, final String msg, final View.OnClickListener listener) {
        int color = Color.parseColor(confirm);
        SnackBarColored.colorSnackBar(getSnackBar(view, msg), color).setAction(confirmAction, listener).show();
    }

    public static void dismiss() {
        // isShown() guards against dismissing a bar that is already hidden.
        if (snackBar != null && snackBar.isShown()) {
            snackBar.dismiss();
        }
    }
}

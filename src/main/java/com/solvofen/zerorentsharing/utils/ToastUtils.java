/*
 * Keeps at most one toast on screen: each call cancels the previous toast held in the static
 * field, then builds and shows a new one on the application context.
 */
package com.solvofen.zerorentsharing.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast;

    /**
     * Shows the text as a toast; a new toast replaces the one showing.
     */
    public static void SingleToastUtil(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}

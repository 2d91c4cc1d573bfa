// Stand-in for the maker's library, which no registry serves.
package com.viterbi.common.utils;

import android.content.Context;
import android.widget.Toast;

/** Short toasts from anywhere; BaseActivity hands it the application context. */
public class ToastUtils {
    private static Context context;

    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public static void showShort(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

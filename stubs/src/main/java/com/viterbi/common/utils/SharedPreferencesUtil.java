// Stand-in for the maker's library, which no registry serves.
package com.viterbi.common.utils;

import android.content.Context;

/** Whether the user has agreed to the privacy policy, kept in SharedPreferences. */
public class SharedPreferencesUtil {
    private static final String FILE = "viterbi_common";
    private static final String AGREE_PRIVACY = "agree_privacy";

    public static boolean getArgeePrivacy(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(AGREE_PRIVACY, false);
    }

    public static void setArgeePrivacy(Context context, boolean agreed) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(AGREE_PRIVACY, agreed).apply();
    }
}

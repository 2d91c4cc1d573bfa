// Stand-in for the maker's ad and event SDK (com.viterbi.basecore), which no registry serves and
// which is not rebuilt: it shows no ad and finishes every event at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class VTBEventMgr {
    private static final VTBEventMgr INSTANCE = new VTBEventMgr();
    private static final String FILE = "vtb_event";
    private static final String PERSONAL = "personal_type";

    public interface VTBCoreInitCallback {
        void initFinish();
    }

    public interface EventCallback {
        void eventFinish();
    }

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channel, VTBCoreInitCallback callback) {
        callback.initFinish();
    }

    /** The splash ad: none is shown, so the event finishes at once. */
    public void statEventSplash(Activity activity, ViewGroup container, EventCallback callback) {
        callback.eventFinish();
    }

    public void statEventBanner(Activity activity, ViewGroup container) {
    }

    public void statEventFirst(Activity activity) {
    }

    /** Whether the user allows personalised ads; allowed until the user says otherwise. */
    public boolean statEventPersonalType(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(PERSONAL, true);
    }

    public void statEventPersonalType(Context context, boolean personal) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(PERSONAL, personal).apply();
    }
}

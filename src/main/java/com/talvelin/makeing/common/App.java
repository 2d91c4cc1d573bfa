/*
 * Keeps a process-wide handle to the Application and a list of live activities so the whole app
 * can be closed with one call. onCreate stores the instance and registers lifecycle callbacks.
 * Those callbacks add each activity when it is created and remove it when it is destroyed. exit
 * walks that list and finishes every activity in it. getInstance returns null until onCreate has
 * run.
 */
package com.talvelin.makeing.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    /** The channel this build is published on; MyActivity hides the personalisation row on "huawei". */
    public static String viterbi_app_channel = "official";

    private static App instance;
    /**
     * Activities in creation order; only the lifecycle callbacks registered in onCreate add to it
     * or remove from it.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the callbacks are registered, so any activity created afterwards can reach
        // the Application through getInstance.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        });
    }

    /**
     * Runs once the user has agreed to the privacy policy. The only SDK the app uses is
     * VTBEventMgr, which LauncherActivity.toMain initialises itself, so there is nothing more to
     * start here.
     */
    public void initThirdSdk() {
    }

    /** Ends the app: every activity still open finishes. */
    public void exit() {
        // Iterates a copy so that removals made by onActivityDestroyed cannot disturb the loop;
        // finish only requests the close, and the list empties as each destroy callback arrives.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}

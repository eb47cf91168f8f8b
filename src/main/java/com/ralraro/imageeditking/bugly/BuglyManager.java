/*
 * Hands out one shared instance through getInstance, creating it on the first call while the
 * static field is still null.
 */
package com.ralraro.imageeditking.bugly;

import android.content.Context;

public class BuglyManager {


    private static BuglyManager buglyManager;

    public static BuglyManager getInstance() {
        if (buglyManager == null) {
            buglyManager = new BuglyManager();
        }
        return buglyManager;
    }

    public void init(Context context) {

    }


    public void checkVersion() {

    }


}

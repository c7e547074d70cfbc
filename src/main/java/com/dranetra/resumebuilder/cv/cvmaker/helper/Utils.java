package com.dranetra.resumebuilder.cv.cvmaker.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Navigation and toast helpers, and the flags that the ad code shares between screens.
 */
public class Utils {

    /**
     * True while the splash screen is alive; the app-open ad is not shown over it.
     */
    public static boolean IS_SPLASH = false;
    /**
     * True while an interstitial is on screen; the app-open ad is not shown over it.
     */
    public static boolean INTERS_SHOWING = false;
    public static int NUM_OF_CLICKS_FOR_AD = 0;
    public static int NUM_OF_ADS_LOAD_SUCCESS = 0;

    private static Utils sUtils;

    public static Utils getInstance() {
        if (sUtils == null)
            sUtils = new Utils();

        return sUtils;
    }

    /**
     * Starts the given activity with one int extra under the given key.
     */
    public void openNextActivityWithExtra(Activity activity, Class<?> nextActivity, String key, int value) {
        Intent intent = new Intent(activity, nextActivity);
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}

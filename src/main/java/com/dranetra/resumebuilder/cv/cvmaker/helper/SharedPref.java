/*
 * Wraps one private SharedPreferences file as a process-wide singleton with typed save and read
 * helpers. getInstance builds the instance on first use, and every save commits immediately, so
 * the value is written before the call returns.
 */
package com.dranetra.resumebuilder.cv.cvmaker.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    // Shared preferences file name
    private static final String PREF_NAME = "sharedprefcvmaker";


    public static final String PURCHASE_STATUS="is_app_purchased";

    private final int PRIVATE_MODE = Context.MODE_PRIVATE;
    public static String APP_OPEN_AD = "appOpenAd";

    public static String SPLASH_INTERS_AD = "splashIntersAd";
    public static String SPLASH_NATIVE_AD = "splashNativeAd";
    public static String DASHBOARD_INTERS_AD = "dashboardIntersAd";
    public static String DASHBOARD_NATIVE_AD = "dashboardNativeAd";
    public static  String PREVIEW_INTERS_AD = "previewIntersAd";

    public static  String BACK_PRESS_NATIVE_AD = "backPressNative";


    private final SharedPreferences pref;
    private final SharedPreferences.Editor editor;

    private Context appContext;
    public static SharedPref sSharedPref;

    /**
     * Keeps the application context rather than the given one, so the singleton does not hold an
     * Activity alive. One Editor is created here and reused for every save.
     */
    private SharedPref(Context context) {
        this.appContext = context.getApplicationContext();
        pref = appContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();

    }
    /**
     * The first caller's context decides the instance, and later context arguments are ignored.
     */
    public static SharedPref getInstance(Context context){
        if(sSharedPref==null)
            sSharedPref = new SharedPref(context);

        return sSharedPref;
    }

    /**
     * commit() writes synchronously on the calling thread, and its boolean result is discarded.
     */
    public void savePref(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void savePref(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void savePref(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void savePref(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }


    public String getStringPref(String key, String defVal) {
        return pref.getString(key, defVal);
    }

    public int getIntPref(String key, int defVal) {
        return pref.getInt(key, defVal);
    }

    /**
     * The int default is widened to long; for example, 0 becomes 0L.
     */
    public long getLongPref(String key, int defVal) {
        return pref.getLong(key, defVal);
    }

    public boolean getBooleanPref(String key, boolean defVal) {
        return pref.getBoolean(key, defVal);
    }




    /**
     * Removes every key in the file, including the purchase status and all ad flags.
     */
    public void clearStoredData(){
        editor.clear();
        editor.commit();
    }
}

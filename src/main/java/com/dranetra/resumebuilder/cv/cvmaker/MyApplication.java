/*
 * Registers itself for per-activity callbacks and for process lifecycle events, then starts the
 * remote ad switches. The activity callbacks keep currentActivity pointing at the last started
 * activity. On each process ON_START, onMoveToForeground reads the APP_OPEN_AD preference and the
 * static Utils flags. If none of them blocks, it loads an app-open ad and shows it over that
 * activity as soon as the load completes. The Utils flags are read fresh at each foreground event,
 * so their values at that moment decide whether a load happens at all.
 */
package com.dranetra.resumebuilder.cv.cvmaker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dranetra.resumebuilder.cv.cvmaker.helper.FirebaseSettingsCVMaker;
import com.dranetra.resumebuilder.cv.cvmaker.helper.SharedPref;
import com.dranetra.resumebuilder.cv.cvmaker.helper.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Starts the remote ad switches and shows an app-open ad whenever the app comes to the
 * foreground, through MyApplication_LifecycleAdapter.
 */
public class MyApplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String TAG = "IntersAd3";
    /**
     * The started activity that an app-open ad is shown over.
     */
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered in onCreate so that onActivityStarted sees every activity from the first one
        // on, and currentActivity is set before any ad can be shown over it.
        registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner dispatches ON_START when the first activity starts after all were
        // stopped, so each return to the foreground reaches onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        new FirebaseSettingsCVMaker(this);
    }

    /**
     * Not over the splash nor over an interstitial, and only while the remote switch is on.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // The switch defaults to true, so with no stored value the ad is allowed; any one of the
        // three conditions skips the load itself, not just the show.
        if (!SharedPref.getInstance(this).getBooleanPref(SharedPref.APP_OPEN_AD, true) || Utils.IS_SPLASH || Utils.INTERS_SHOWING) {
            return;
        }
        // Nothing is cached: each allowed foreground event starts its own load, and only
        // onAdLoaded is overridden, so a load that does not arrive shows nothing.
        AppOpenAd.load(this, getString(R.string.admob_apOpenAd_id), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // This message under tag IntersAd3 is the line ForegroundTest counts to
                        // learn that an ad was shown.
                        Log.i(TAG, "onAdShowedFullScreenContent: AppOpenAd over " + currentActivity.getClass().getName());
                    }
                });
                // The target activity is read when the ad finishes loading, not when the
                // foreground event fired, so it is whichever activity started last by then.
                appOpenAd.show(currentActivity);
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only started events move the reference; the other callbacks leave it as it is.
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

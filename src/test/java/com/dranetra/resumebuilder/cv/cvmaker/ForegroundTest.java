/*
 * Checks the conditions in MyApplication.onMoveToForeground by counting its log line, not by
 * inspecting the ad. appOpenAdsShown counts IntersAd3 entries carrying the shown message.
 * toForeground moves the process lifecycle through ON_STOP and then ON_START, so each call fires
 * one foreground event.
 */
package com.dranetra.resumebuilder.cv.cvmaker;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dranetra.resumebuilder.cv.cvmaker.helper.SharedPref;
import com.dranetra.resumebuilder.cv.cvmaker.helper.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** ON_START reaches MyApplication.onMoveToForeground, which shows an app-open ad when allowed. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundTest {

    private static int appOpenAdsShown() {
        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IntersAd3")) {
            if (item.msg.startsWith("onAdShowedFullScreenContent: AppOpenAd")) shown++;
        }
        return shown;
    }

    private static void toForeground() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_STOP comes first because LifecycleRegistry dispatches nothing for an event that keeps
        // it in its current state; a second ON_START alone would not reach the observer.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        TestApp.idle();
    }

    @Test
    public void appOpenAdShowsOnlyWhenSwitchOnAndNoSplashOrInterstitial() {
        TestApp.createProviders(TestApp.STARTUP);
        TestApp.reset();
        TestApp.prefs().savePref(SharedPref.APP_OPEN_AD, true);
        // Starting the first activity moves the process to started, which is the first foreground
        // event and gives one ad.
        Robolectric.buildActivity(MainActivity.class).setup();
        TestApp.idle();
        assertEquals(1, appOpenAdsShown());

        Utils.IS_SPLASH = true;
        toForeground();
        Utils.IS_SPLASH = false;
        Utils.INTERS_SHOWING = true;
        toForeground();
        Utils.INTERS_SHOWING = false;
        TestApp.prefs().savePref(SharedPref.APP_OPEN_AD, false);
        toForeground();
        // The splash flag, the interstitial flag and the switch turned off each block the ad, so
        // the count stays at 1; switching it back on gives the second ad.
        assertEquals(1, appOpenAdsShown());

        TestApp.prefs().savePref(SharedPref.APP_OPEN_AD, true);
        toForeground();
        assertEquals(2, appOpenAdsShown());
    }
}

/*
 * Drives the launch screen and the dashboard through Robolectric, where the ad stubs answer loads
 * and shows by posting to the main looper, so the tests call TestApp.idle to let those answers
 * run. setUp clears the statics that outlive each Application, so every test starts with no
 * interstitial or native ad held. The tests check that the go button appears only after the splash
 * wait, that the dashboard opens either at once or only once an interstitial closes or fails to
 * show, and that each splash ad follows its own preference switch.
 */
package com.dranetra.resumebuilder.cv.cvmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.dranetra.resumebuilder.cv.cvmaker.ads.InterstitialAdsCustom;
import com.dranetra.resumebuilder.cv.cvmaker.ads.NativeAdUniType;
import com.dranetra.resumebuilder.cv.cvmaker.helper.SharedPref;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Splash, its ads and the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Without this, an ad loaded in an earlier test would still sit in a static field and
        // change which path the go button takes.
        TestApp.reset();
    }

    private Splash splashAfterWait() throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        View go = splash.findViewById(R.id.go_btn);
        assertEquals(View.GONE, go.getVisibility());
        // The sleep lets real time pass; idle then runs whatever the main looper has been given
        // meanwhile, after which the button is expected to be visible and the progress indicator
        // gone.
        Thread.sleep(3300);
        TestApp.idle();
        assertEquals(View.VISIBLE, go.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.progressIndicator).getVisibility());
        return splash;
    }

    @Test
    public void goWithoutAdOpensDashboardAtOnce() throws Exception {
        Splash splash = splashAfterWait();
        // Default preferences load no interstitial, the precondition for the go button opening the
        // dashboard directly.
        assertNull(InterstitialAdsCustom.mInterstitialAd);
        splash.findViewById(R.id.go_btn).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash is expected to finish as it hands over to the dashboard.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void goWithLoadedInterstitialOpensDashboardWhenItCloses() throws Exception {
        // Saved before the splash is built, so the splash sees the switch on and loads an
        // interstitial during its wait.
        TestApp.prefs().savePref(SharedPref.SPLASH_INTERS_AD, true);
        Splash splash = splashAfterWait();
        assertNotNull(InterstitialAdsCustom.mInterstitialAd);
        splash.findViewById(R.id.go_btn).performClick();
        // Nothing starts on the click itself: the stub's show only posts shown and then dismissed,
        // and the dashboard opens once idle has run them.
        assertNull(shadowOf(splash).getNextStartedActivity());
        TestApp.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goOpensDashboardWhenTheInterstitialFailsToShowAndLoadsAnother() throws Exception {
        Splash splash = splashAfterWait();
        // Overrides show to post a failure instead of the stub's shown-and-dismissed pair; the
        // callback is kept here because the base class holds its own copy privately.
        InterstitialAd failing = new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                post(() -> callback.onAdFailedToShowFullScreenContent(new AdError()));
            }
        };
        // Put in place after the wait, so the click finds this ad rather than one loaded by the
        // splash.
        InterstitialAdsCustom.mInterstitialAd = failing;
        splash.findViewById(R.id.go_btn).performClick();
        TestApp.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A different object from the failing ad shows that the failure path started a new load,
        // which the stub answered during idle.
        assertNotNull(InterstitialAdsCustom.mInterstitialAd);
        assertNotSame(failing, InterstitialAdsCustom.mInterstitialAd);
    }

    @Test
    public void splashAdsFollowTheirOwnSwitches() {
        // Each switch is tried off while the other is on, then the two are swapped, so each ad is
        // tied to its own preference only.
        TestApp.prefs().savePref(SharedPref.SPLASH_NATIVE_AD, false);
        TestApp.prefs().savePref(SharedPref.SPLASH_INTERS_AD, true);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Checked without idle, so these assertions rely on the ad loads having answered by the
        // time setup returns.
        assertEquals(0, ((FrameLayout) splash.findViewById(R.id.native_ad_splash)).getChildCount());
        assertNull(NativeAdUniType.mNativeAd);
        assertNotNull(InterstitialAdsCustom.mInterstitialAd);

        // Cleared by hand so the second splash can show that with its switch off no interstitial
        // is loaded.
        InterstitialAdsCustom.mInterstitialAd = null;
        TestApp.prefs().savePref(SharedPref.SPLASH_NATIVE_AD, true);
        TestApp.prefs().savePref(SharedPref.SPLASH_INTERS_AD, false);
        splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(1, ((FrameLayout) splash.findViewById(R.id.native_ad_splash)).getChildCount());
        assertNotNull(NativeAdUniType.mNativeAd);
        assertNull(InterstitialAdsCustom.mInterstitialAd);
    }

    @Test
    public void interstitialReloadsAfterClosingOnlyWhenAskedTo() {
        // A running activity serves both as the context for loading and as the activity the ad is
        // shown over.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        InterstitialAdsCustom ads = new InterstitialAdsCustom(controller.get());
        // Load, then idle to deliver the loaded ad before showing it.
        ads.callInterstitialAds();
        TestApp.idle();
        // With true, closing is expected to start a new load, so after idle an interstitial is
        // held again.
        ads.showInterstitialAds(controller.get(), true);
        TestApp.idle();
        assertNotNull(InterstitialAdsCustom.mInterstitialAd);

        // With false, the dismissal leaves the static field empty.
        ads.showInterstitialAds(controller.get(), false);
        TestApp.idle();
        assertNull(InterstitialAdsCustom.mInterstitialAd);
    }

    @Test
    public void dashboardButtonsOpenEditorAndGallery() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_create_resume_id).performClick();
        assertEquals(HostEditNote.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_templates_id).performClick();
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(TemplatesSamples.class.getName(), gallery.getComponent().getClassName());
        // The dashboard opens the gallery with chose 1; the default 0 passed to getIntExtra would
        // signal a missing extra.
        assertEquals(1, gallery.getIntExtra("chose", 0));
    }
}

package com.dranetra.resumebuilder.cv.cvmaker;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProviderClient;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.dranetra.resumebuilder.cv.cvmaker.ads.InterstitialAdsCustom;
import com.dranetra.resumebuilder.cv.cvmaker.ads.NativeAdUniType;
import com.dranetra.resumebuilder.cv.cvmaker.helper.SharedPref;
import com.dranetra.resumebuilder.cv.cvmaker.helper.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * The host steps that Android takes and Robolectric doesn't, shared by the tests and LaunchApp.
 */
final class TestApp {
    static final String PICASSO = "com.dranetra.resumebuilder.cv.cvmaker.com.squareup.picasso";
    static final String STARTUP = "com.dranetra.resumebuilder.cv.cvmaker.androidx-startup";

    private TestApp() {}

    /**
     * Robolectric registers the manifest's providers but creates one only when its authority is
     * first resolved (robolectric issue 8461), while Android creates them before
     * Application.onCreate. Touching the authority creates it.
     */
    static void createProviders(String... authorities) {
        for (String authority : authorities) {
            ContentProviderClient c = RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(authority);
            if (c == null) throw new IllegalStateException("no provider for " + authority);
            c.close();
        }
    }

    /**
     * Robolectric gives each test a new Application but keeps the app's statics and FileProvider's
     * cache of the last one's folders: clears them, then lets the remote switches arrive, so that a
     * test's own switches come after them.
     */
    static void reset() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        SharedPref.sSharedPref = null;
        InterstitialAdsCustom.mInterstitialAd = null;
        NativeAdUniType.mNativeAd = null;
        Utils.IS_SPLASH = false;
        Utils.INTERS_SHOWING = false;
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPref prefs() {
        return SharedPref.getInstance(RuntimeEnvironment.getApplication());
    }
}

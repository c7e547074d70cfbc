/*
 * Points the database at a temporary JSON file before the app starts, then checks what the start
 * stored in SharedPref. The file sets appOpenAd true and splashIntersAd false and nothing else.
 * Every other switch must then read as false even when asked with a true default.
 */
package com.dranetra.resumebuilder.cv.cvmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranetra.resumebuilder.cv.cvmaker.helper.FirebaseSettingsCVMaker;
import com.dranetra.resumebuilder.cv.cvmaker.helper.SharedPref;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The app's start copies the remote ad switches into SharedPref. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSwitchesTest {

    @BeforeClass
    public static void database() throws Exception {
        File json = File.createTempFile("database", ".json");
        Files.write(json.toPath(), "{\"appOpenAd\": true, \"splashIntersAd\": false}".getBytes(StandardCharsets.UTF_8));
        // Set in BeforeClass, before the test resets the app, so the switches' start reads this
        // file.
        System.setProperty("firebase.database.file", json.getPath());
    }

    @Test
    public void startStoresEverySwitchAbsentOnesAsOff() {
        // The work reads as not done before reset and as done after it.
        assertFalse(FirebaseSettingsCVMaker.fireBaseWorkDone());
        TestApp.reset();
        assertTrue(FirebaseSettingsCVMaker.fireBaseWorkDone());
        SharedPref prefs = TestApp.prefs();
        assertTrue(prefs.getBooleanPref(SharedPref.APP_OPEN_AD, false));
        assertFalse(prefs.getBooleanPref(SharedPref.SPLASH_INTERS_AD, true));
        for (String absent : new String[] {SharedPref.SPLASH_NATIVE_AD, SharedPref.DASHBOARD_INTERS_AD,
                SharedPref.DASHBOARD_NATIVE_AD, SharedPref.PREVIEW_INTERS_AD, SharedPref.BACK_PRESS_NATIVE_AD}) {
            // Reading with a true default shows that false was stored, not that the key is
            // missing.
            assertEquals(absent, false, prefs.getBooleanPref(absent, true));
        }
    }
}

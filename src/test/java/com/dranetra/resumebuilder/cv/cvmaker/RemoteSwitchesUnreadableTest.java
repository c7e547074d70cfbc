/*
 * Sets the database path to a file inside a directory that does not exist, then checks that the
 * start still marks the switches' work as done. APP_OPEN_AD read with a true default stays true,
 * so no value was stored for it.
 */
package com.dranetra.resumebuilder.cv.cvmaker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranetra.resumebuilder.cv.cvmaker.helper.FirebaseSettingsCVMaker;
import com.dranetra.resumebuilder.cv.cvmaker.helper.SharedPref;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** A database that can't be read still ends the remote switches' work, and stores none. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSwitchesUnreadableTest {

    @BeforeClass
    public static void database() {
        System.setProperty("firebase.database.file", new File("no-such-dir", "database.json").getPath());
    }

    @Test
    public void unreadableDatabaseStillEndsTheWork() {
        assertFalse(FirebaseSettingsCVMaker.fireBaseWorkDone());
        TestApp.reset();
        assertTrue(FirebaseSettingsCVMaker.fireBaseWorkDone());
        assertTrue(TestApp.prefs().getBooleanPref(SharedPref.APP_OPEN_AD, true));
    }
}

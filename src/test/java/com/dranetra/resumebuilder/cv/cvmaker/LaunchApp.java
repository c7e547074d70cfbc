/*
 * Boots the manifest's launcher activity under Robolectric and reports what it shows, both as text
 * and as a PNG. launch resolves the launcher intent from the package manager, then builds and sets
 * up that activity. It waits, lets queued work run, then walks the view tree with print and draws
 * the decor view into a bitmap.
 */
package com.dranetra.resumebuilder.cv.cvmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the device would (README: mvn test -Dtest=LaunchApp): the manifest's launcher
 * activity, after MyApplication and the manifest providers; waits out the splash's 3 s, prints
 * what the screen shows and saves target/screenshot.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Both provider sets are created before the activity is built, as they would exist on a
        // device before any activity.
        TestApp.createProviders(TestApp.STARTUP, TestApp.PICASSO);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the resolved intent, so the run follows whichever activity the
        // manifest marks as launcher.
        Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        // A real sleep of 3.3 s, a little longer than the splash's 3 s, after which idle runs the
        // work that has come due.
        Thread.sleep(3300);
        TestApp.idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + launcherClass.getSimpleName() + " (database file: " + System.getProperty("firebase.database.file") + ")");
        print(root);
        // Sized from the decor view after setup has laid it out, so the shot covers the whole
        // window.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    private static void print(View view) {
        // A view that is not visible is skipped with all its children; each visible TextView,
        // buttons included, prints its class and text.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

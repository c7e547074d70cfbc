/*
 * Drives the editor's preview dialog and the template gallery. setUp creates the Picasso provider
 * first, as Android would before the application starts, then clears statics left by the previous
 * test. The dialog tests expect Next to reach the gallery with chose 2, either at once or only
 * after an interstitial closes, and Cancel only to dismiss. The gallery test expects chose to
 * decide whether tapping a template opens it, and the opened resume to use the layout for the
 * tapped position.
 */
package com.dranetra.resumebuilder.cv.cvmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dranetra.resumebuilder.cv.cvmaker.ads.InterstitialAdsCustom;
import com.dranetra.resumebuilder.cv.cvmaker.helper.SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The editor's preview dialog and the template gallery. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    @Before
    public void setUp() {
        TestApp.createProviders(TestApp.PICASSO);
        TestApp.reset();
    }

    private static Dialog preview(HostEditNote editor) {
        editor.findViewById(R.id.preview_btn_id).performClick();
        // The latest dialog shown, which after the click is the preview; a click that showed
        // nothing would give an older dialog or null.
        return ShadowDialog.getLatestDialog();
    }

    private static void assertOpensGallery(Intent intent) {
        assertEquals(TemplatesSamples.class.getName(), intent.getComponent().getClassName());
        // The editor passes 2, and the gallery test shows that 2 is what lets a tapped template
        // open.
        assertEquals(2, intent.getIntExtra("chose", 0));
    }

    @Test
    public void previewNextWithoutInterstitialOpensGalleryAtOnceAndCancelStays() {
        HostEditNote editor = Robolectric.buildActivity(HostEditNote.class).setup().get();
        // Idle delivers whatever the editor posted while starting, so the null check sees the
        // settled state.
        TestApp.idle();
        assertNull(InterstitialAdsCustom.mInterstitialAd);
        Dialog dialog = preview(editor);
        // Cancel is expected to close the dialog and start nothing.
        dialog.findViewById(R.id.Cancle).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());

        // A second click opens a fresh preview, since the first was dismissed.
        dialog = preview(editor);
        dialog.findViewById(R.id.btn_box2_next_id).performClick();
        assertFalse(dialog.isShowing());
        assertOpensGallery(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void previewNextWithInterstitialOpensGalleryWhenItCloses() {
        // Saved before the editor is built, so it loads an interstitial while starting.
        TestApp.prefs().savePref(SharedPref.PREVIEW_INTERS_AD, true);
        HostEditNote editor = Robolectric.buildActivity(HostEditNote.class).setup().get();
        TestApp.idle();
        assertNotNull(InterstitialAdsCustom.mInterstitialAd);
        preview(editor).findViewById(R.id.btn_box2_next_id).performClick();
        // The start waits on the ad: the stub posts shown and then dismissed, and the gallery
        // starts only once idle has run them.
        assertNull(shadowOf(editor).getNextStartedActivity());
        TestApp.idle();
        assertOpensGallery(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void galleryShowsTemplatesAndOpensTheTappedOneOnlyWithChose2() throws Exception {
        TemplatesSamples gallery = Robolectric.buildActivity(TemplatesSamples.class,
                new Intent().putExtra("chose", 1)).setup().get();
        GridView grid = gallery.findViewById(R.id.gv_templates_view_id);
        // With chose 1 a tap on position 5 is refused with a toast and nothing is started.
        grid.performItemClick(null, 5, 5);
        assertEquals("First Fill the Required Fields to view Full Screen Preview", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gallery).getNextStartedActivity());

        gallery = Robolectric.buildActivity(TemplatesSamples.class, new Intent().putExtra("chose", 2)).setup().get();
        grid = gallery.findViewById(R.id.gv_templates_view_id);
        ListAdapter adapter = grid.getAdapter();
        // Thirty-two templates, with fixed names at both ends of the list.
        assertEquals(32, adapter.getCount());
        assertEquals("Professional One", ((TextView) adapter.getView(0, null, grid).findViewById(R.id.names)).getText());
        assertEquals("Basic Three Blue", ((TextView) adapter.getView(31, null, grid).findViewById(R.id.names)).getText());
        View progress = grid.getChildAt(0).findViewById(R.id.progress);
        // Polls up to 50 times at 100 ms, about 5 seconds, for the first cell's spinner to clear;
        // each idle runs results posted back to the main looper.
        for (int wait = 0; wait < 50 && progress.getVisibility() == View.VISIBLE; wait++) {
            Thread.sleep(100);
            TestApp.idle();
        }
        assertEquals(View.INVISIBLE, progress.getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.image).getVisibility());

        // With chose 2 the same tap opens the resume, passing the tapped position.
        grid.performItemClick(null, 5, 5);
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Multiple_Layouts_Generation.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("position", -1));
        Multiple_Layouts_Generation resume = Robolectric.buildActivity(Multiple_Layouts_Generation.class, next).setup().get();
        // The expected colour is read from the professional2orange layout itself rather than
        // written into the test.
        int expected = ((ColorDrawable) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.professional2orange, null).findViewById(R.id.main_scroll).getBackground()).getColor();
        assertEquals(expected, ((ColorDrawable) resume.findViewById(R.id.main_scroll).getBackground()).getColor());
        // If this layout had the same background as professional2, matching it above would not
        // show that position 5 picked the orange variant.
        assertTrue(expected != ((ColorDrawable) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.professional2, null).findViewById(R.id.main_scroll).getBackground()).getColor());
    }
}

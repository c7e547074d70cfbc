/*
 * Tests Multiple_Layouts_Generation, the screen that renders the stored resume. setUp resets the
 * app and sets the static TemplatesSamples.ValueChoser to 16 before open() builds the activity, so
 * every test renders with that value. text and visibility read views by id. Save and share are
 * clicked through their buttons and checked through the files directory, the started intents and
 * the latest toast.
 */
package com.dranetra.resumebuilder.cv.cvmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** The rendered resume, its save to PNG and PDF, and its share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResumeTest {
    private Multiple_Layouts_Generation resume;

    @Before
    public void setUp() {
        TestApp.reset();
        // Static and read when the screen builds, so it has to be set before open().
        TemplatesSamples.ValueChoser = 16;
    }

    private void open() {
        resume = Robolectric.buildActivity(Multiple_Layouts_Generation.class).setup().get();
        TestApp.idle();
    }

    private String text(int id) {
        return ((TextView) resume.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return resume.findViewById(id).getVisibility();
    }

    @Test
    public void resumeShowsStoredValuesWithItsRules() throws Exception {
        String[][] stored = {{"Name", "Ann Lee"}, {"FatherName", "Bo Lee"}, {"Phone", "555 0101"}, {"Email", "ann@example.com"},
                {"QInstituteName1", "City School"}, {"QDegreeName3", "MSc"}, {"CompanyInstitutematirc", "Acme"},
                {"References", "N/A"}, {"ProfilePictureUri", "content://media/external/images/media/9"}};
        // The keys are the editor's preference keys; qualification rows 1 and 3 get values and row
        // 2 is left empty.
        for (String[] pair : stored) TestApp.prefs().savePref(pair[0], pair[1]);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registered on the application's resolver so the stored picture Uri yields a real PNG
        // when the screen loads it.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(Uri.parse(stored[8][1]), new ByteArrayInputStream(png.toByteArray()));
        open();

        assertEquals("Ann Lee", text(R.id.NameHere));
        assertEquals("Bo Lee", text(R.id.fatherName));
        // Phone and email get label prefixes, while name and father name are shown as stored.
        assertEquals("Mobile: 555 0101", text(R.id.mobilenumber));
        assertEquals("Email: ann@example.com", text(R.id.email));
        assertEquals(View.VISIBLE, visibility(R.id.lo_qual_id1));
        // A row with no stored values is GONE while the rows around it stay visible: rows 1 and 3
        // show, row 2 does not.
        assertEquals(View.GONE, visibility(R.id.lo_qual_id2));
        assertEquals(View.VISIBLE, visibility(R.id.lo_qual_id3));
        assertEquals("MSc", text(R.id.qual_degree_name3));
        assertEquals("Acme", text(R.id.company1));
        assertEquals(View.GONE, visibility(R.id.lo_company2_id));
        // The stored N/A is shown as a fixed sentence, not as typed.
        assertEquals("Will be provided on demand", text(R.id.reference_data_id));
        assertNotNull(((ImageView) resume.findViewById(R.id.ic)).getDrawable());
    }

    @Test
    public void saveWritesPngAndOnePagePdfAndOpensIt() throws Exception {
        open();
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // checkActivities(true) makes startActivity throw when nothing resolves the intent, so the
        // first save ends in the no-viewer toast; with it off, the second save goes on to start
        // the viewer.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        resume.findViewById(R.id.saveResume).performClick();
        assertEquals("No Application available to view pdf", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        resume.findViewById(R.id.saveResume).performClick();
        byte[] png = Files.readAllBytes(new File(files, "camera_photo.png").toPath());
        // The PNG's height must equal the scroll view's height, so the image holds the whole
        // scroll view, not just its visible part.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        View scroll = resume.findViewById(R.id.main_scroll);
        assertEquals(scroll.getHeight(), BitmapFactory.decodeByteArray(png, 0, png.length).getHeight());
        File pdf = new File(files, "cv_pdf.pdf");
        assertEquals("%PDF", new String(Arrays.copyOf(Files.readAllBytes(pdf.toPath()), 4), "US-ASCII"));
        try (PDDocument document = PDDocument.load(pdf)) {
            // One page, whose width equals the screen width in pixels, within half a unit.
            assertEquals(1, document.getNumberOfPages());
            assertEquals(resume.getResources().getDisplayMetrics().widthPixels, document.getPage(0).getMediaBox().getWidth(), 0.5);
        }

        Intent view = shadowOf(resume).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The PDF is offered through the FileProvider authority with a read grant, not as a file
        // Uri.
        assertEquals(FileProvider.getUriForFile(resume, "com.dranetra.resumebuilder.cv.cvmaker.fileprovider", pdf), view.getData());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void shareNeedsASaveThenSendsThePdf() {
        open();
        resume.findViewById(R.id.shareResume).performClick();
        // Sharing before any save only shows a toast and starts nothing.
        assertEquals("Save Resume First", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(resume).getNextStartedActivity());

        resume.findViewById(R.id.saveResume).performClick();
        // The Uri from the viewer intent started by the save is the one share must attach as
        // EXTRA_STREAM.
        Uri pdf = shadowOf(resume).getNextStartedActivity().getData();
        resume.findViewById(R.id.shareResume).performClick();
        Intent send = shadowOf(resume).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals(pdf, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}

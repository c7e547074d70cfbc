/*
 * Robolectric tests that drive the HostEditNote editor through its tab buttons and read results
 * back from views, dialogs and the SharedPref returned by TestApp.prefs(). Each test starts from
 * setUp, which calls TestApp.reset() and builds a fresh editor. tap, save and roundTrip are the
 * shared steps, each followed by TestApp.idle() before any assertion. Section forms are fragments
 * in R.id.fragment_place, found through the platform FragmentManager. Fields are looked up by
 * resource name with id(), so arrays of names drive most tests.
 */
package com.dranetra.resumebuilder.cv.cvmaker;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranetra.resumebuilder.cv.cvmaker.fragments.Achivements;
import com.dranetra.resumebuilder.cv.cvmaker.fragments.Experience;
import com.dranetra.resumebuilder.cv.cvmaker.fragments.Interests;
import com.dranetra.resumebuilder.cv.cvmaker.fragments.Languages;
import com.dranetra.resumebuilder.cv.cvmaker.fragments.Objectives;
import com.dranetra.resumebuilder.cv.cvmaker.fragments.Personal_Information;
import com.dranetra.resumebuilder.cv.cvmaker.fragments.Projects;
import com.dranetra.resumebuilder.cv.cvmaker.fragments.Qualification;
import com.dranetra.resumebuilder.cv.cvmaker.fragments.References;
import com.dranetra.resumebuilder.cv.cvmaker.fragments.Skills;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** HostEditNote: its tabs, the ten section forms, the profile picture and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * TABS and SECTIONS are parallel arrays: the tab at index i must open the fragment class at
     * index i, and the ten entries must stay in the same order in both.
     */
    private static final int[] TABS = {R.id.personal_info_btn_id, R.id.objectives_btn_id, R.id.qualification_btn_id,
            R.id.skills_btn_id, R.id.experiences_btn_id, R.id.interests_btn_id, R.id.languages_btn_id,
            R.id.projects_btn_id, R.id.achievement_btn_id, R.id.references_btn_id};
    private static final Class<?>[] SECTIONS = {Personal_Information.class, Objectives.class, Qualification.class,
            Skills.class, Experience.class, Interests.class, Languages.class, Projects.class, Achivements.class,
            References.class};

    private HostEditNote editor;

    @Before
    public void setUp() {
        TestApp.reset();
        // setup() runs create, start and resume, so the first section, Personal_Information, is
        // already attached when a test begins.
        editor = Robolectric.buildActivity(HostEditNote.class).setup().get();
        TestApp.idle();
    }

    private Fragment section() {
        // Uses the android.app FragmentManager, matching the android.app.Fragment import, not the
        // androidx one.
        return editor.getFragmentManager().findFragmentById(R.id.fragment_place);
    }

    private void tap(int tab) {
        editor.findViewById(tab).performClick();
        TestApp.idle();
    }

    private void save() {
        // Each section form is expected to have a btn_signup button; this clicks the one in the
        // section currently shown.
        section().getView().findViewById(R.id.btn_signup).performClick();
        TestApp.idle();
    }

    private static int id(String name) {
        // Resolves an id by its resource name at run time, so names must match the layouts exactly
        // as spelled; getIdentifier returns 0 for an unknown name.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * Types a value into each named field, saves, checks each key, then reopens the tab. The values
     * are shaped like e-mail addresses, so that the e-mail field's check passes too.
     */
    private void roundTrip(int tab, String... fieldsAndKeys) {
        tap(tab);
        for (int i = 0; i < fieldsAndKeys.length; i += 2) {
            ((EditText) section().getView().findViewById(id(fieldsAndKeys[i]))).setText(fieldsAndKeys[i + 1] + "@example.com");
        }
        save();
        // Starts at 1 to walk only the keys.
        for (int i = 1; i < fieldsAndKeys.length; i += 2) {
            assertEquals(fieldsAndKeys[i] + "@example.com", TestApp.prefs().getStringPref(fieldsAndKeys[i], null));
        }
        // Leaves for another tab and comes back so the checks below read a freshly opened form;
        // References has Skills as its other tab, since tapping itself would not leave it.
        tap(tab == R.id.references_btn_id ? R.id.skills_btn_id : R.id.references_btn_id);
        tap(tab);
        for (int i = 0; i < fieldsAndKeys.length; i += 2) {
            assertEquals(fieldsAndKeys[i + 1] + "@example.com", ((EditText) section().getView().findViewById(id(fieldsAndKeys[i]))).getText().toString());
        }
    }

    @Test
    public void tabShowsItsSectionAndIsTheOnlyOneColored() {
        FrameLayout banner = editor.findViewById(R.id.fl_adplaceholder_host_id);
        // The banner placeholder must hold an AdView as its first child once setup has finished.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertTrue(section() instanceof Personal_Information);
        // Walks the tabs from last to first; after each tap, exactly the tapped button has the
        // colored background and white text, and all nine others the plain background and black
        // text.
        for (int t = TABS.length - 1; t >= 0; t--) {
            tap(TABS[t]);
            assertEquals(SECTIONS[t], section().getClass());
            for (int other = 0; other < TABS.length; other++) {
                TextView button = editor.findViewById(TABS[other]);
                // getCreatedFromResId names the drawable resource that built the background, so
                // the check is on the resource, not on pixels.
                assertEquals(other == t ? R.drawable.colored_bg_frag_call : R.drawable.no_colored_bg_frag_call,
                        shadowOf(button.getBackground()).getCreatedFromResId());
                assertEquals(other == t ? Color.WHITE : Color.BLACK, button.getCurrentTextColor());
            }
        }
    }

    @Test
    public void personalInformationSavesAndReloads() {
        // Some field ids and keys differ, for example FName saves under FatherName and Adress
        // under Address.
        roundTrip(R.id.personal_info_btn_id, "Name", "Name", "FName", "FatherName", "DOB", "DateofBirth",
                "Adress", "Address", "Nationality", "Nationality", "NIC", "NIC", "Martial", "Martial",
                "REligion", "REligion", "Phone", "Phone", "WebSite", "WebSite", "Email", "Email");
    }

    @Test
    public void personalInformationDateDialogFillsDateOfBirth() {
        // Runs on the Personal_Information section shown by default, so no tap is needed first.
        section().getView().findViewById(R.id.dateButton).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        ((EditText) date.findViewById(R.id.Day)).setText("5");
        ((EditText) date.findViewById(R.id.Month)).setText("7");
        ((EditText) date.findViewById(R.id.Year)).setText("1990");
        date.findViewById(R.id.btn_Exit).performClick();
        assertFalse(date.isShowing());
        // Day, month and year are joined with slashes in that order, without padding: 5, 7 and
        // 1990 give 5/7/1990.
        assertEquals("5/7/1990", ((EditText) section().getView().findViewById(R.id.DOB)).getText().toString());
    }

    @Test
    public void personalInformationEmptyFieldOrInvalidEmailBlocksSaving() {
        // Each pair holds a field id and the id of the TextInputLayout that shows its error; Email
        // is set apart because it needs a valid address, not just text.
        String[][] fields = {{"Name", "NameText"}, {"FName", "FNameText"}, {"DOB", "DOBText"}, {"Adress", "AdressTExt"},
                {"Nationality", "NationalityText"}, {"NIC", "NICText"}, {"Martial", "MartialText"},
                {"REligion", "ReligionText"}, {"Phone", "PhoneText"}, {"WebSite", "WEbsiteText"}};
        View form = section().getView();
        for (String[] field : fields) {
            ((EditText) form.findViewById(id(field[0]))).setText("x");
        }
        ((EditText) form.findViewById(R.id.Email)).setText("ann@example.com");
        for (String[] field : fields) {
            ((EditText) form.findViewById(id(field[0]))).setText(" ");
            // The test expects a single space to count as empty; only this one field is blank, the
            // rest hold x.
            save();
            assertNotNull(field[0], ((TextInputLayout) form.findViewById(id(field[1]))).getError());
            // The Email key tells whether a save happened, since a save that went through would
            // have written it.
            assertNull(field[0], TestApp.prefs().getStringPref("Email", null));
            ((EditText) form.findViewById(id(field[0]))).setText("x");
        }
        ((EditText) form.findViewById(R.id.Email)).setText("ann at example");
        // With every other field filled, an address with no @ must still stop the save, seen
        // through the Name key staying unset.
        save();
        assertNotNull(((TextInputLayout) form.findViewById(R.id.EmailText)).getError());
        assertNull(TestApp.prefs().getStringPref("Name", null));
    }

    @Test
    public void objectivesInterestsAndLanguagesKeepSavedTextWhenLeftEmpty() {
        // Each row gives the tab id name, the field id that is also its preference key, and the
        // error layout id.
        String[][] forms = {{"objectives_btn_id", "Objectives", "BjectvesText"},
                {"interests_btn_id", "intObjectives", "intBjectvesText"}, {"languages_btn_id", "lanObjectives", "lanBjectvesText"}};
        for (String[] form : forms) {
            // Stored before the tap, so the form opens with a saved value; the blank text typed
            // next changes the view only, and the stored value must stay.
            TestApp.prefs().savePref(form[1], "saved");
            tap(id(form[0]));
            ((EditText) section().getView().findViewById(id(form[1]))).setText(" ");
            save();
            assertNotNull(form[1], ((TextInputLayout) section().getView().findViewById(id(form[2]))).getError());
            assertEquals("saved", TestApp.prefs().getStringPref(form[1], null));
        }
    }

    @Test
    public void objectivesSaveAndReloadAndButtonReadsEdit() {
        // After the round trip a saved value exists; opening the tab and saving again must leave
        // the button reading Edit.
        roundTrip(R.id.objectives_btn_id, "Objectives", "Objectives");
        tap(R.id.objectives_btn_id);
        save();
        assertEquals("Edit", ((Button) section().getView().findViewById(R.id.btn_signup)).getText().toString());
    }

    @Test
    public void qualificationSavesAndReloadsSixRows() {
        List<String> fields = new ArrayList<>();
        String[][] columns = {{"institute_name", "QInstituteName"}, {"degree_name", "QDegreeName"},
                {"degree_marks", "QMarksDegree"}, {"sdate_name", "QSDate"}, {"edate_name", "QEDate"}};
        // Six rows of five columns give 60 strings, that is 30 field and key pairs; ids end in the
        // row number, for example qual_et_in_degree_name3 pairs with key QDegreeName3.
        for (int row = 1; row <= 6; row++) {
            for (String[] column : columns) {
                fields.add("qual_et_in_" + column[0] + row);
                fields.add(column[1] + row);
            }
        }
        roundTrip(R.id.qualification_btn_id, fields.toArray(new String[0]));
    }

    @Test
    public void skillsSaveAndReload() {
        roundTrip(R.id.skills_btn_id, "Managment", "Managment", "Technical", "Technical");
    }

    @Test
    public void experienceProjectsAndAchievementsSaveAndReload() {
        // Each form puts its prefix before the same twelve suffixes, and the field id equals the
        // key, for example CompanySDatematirc; that is 24 strings per form.
        String[][] forms = {{"Company", "experiences_btn_id"}, {"Pro", "projects_btn_id"}, {"ach", "achievement_btn_id"}};
        for (String[] form : forms) {
            List<String> fields = new ArrayList<>();
            for (String field : new String[] {"Institutematirc", "DegreeNamematirc", "SDatematirc", "EDatematirc",
                    "InstituteInter", "MarkInter", "SDateInter", "EDateInter", "InstituteBach", "MarkBach", "SDateBach", "EDateBach"}) {
                fields.add(form[0] + field);
                fields.add(form[0] + field);
            }
            roundTrip(id(form[1]), fields.toArray(new String[0]));
        }
    }

    @Test
    public void interestsSaveAndReload() {
        roundTrip(R.id.interests_btn_id, "intObjectives", "intObjectives");
    }

    @Test
    public void languagesSaveAndReload() {
        roundTrip(R.id.languages_btn_id, "lanObjectives", "lanObjectives");
    }

    @Test
    public void referencesSaveAndReload() {
        // Here the field id, references_et_id, and the key, References, differ.
        roundTrip(R.id.references_btn_id, "references_et_id", "References");
    }

    @Test
    public void pictureOpensGalleryKeepsItsGrantAndShows() throws Exception {
        ImageView picture = section().getView().findViewById(R.id.ProfilePicture);
        // Before a picture is chosen the image view has no drawable and shows the buiss
        // background.
        assertNull(picture.getDrawable());
        assertEquals(R.drawable.buiss, shadowOf(picture.getBackground()).getCreatedFromResId());

        editor.findViewById(R.id.profile_image_btn_id).performClick();
        // A click opens the gallery directly, with no permission request first.
        assertNull(shadowOf(editor).getLastRequestedPermission());
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        Uri image = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a real 8 by 8 PNG so the resolver returns decodable bytes for the picked Uri.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(editor.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        // The result carries read and persistable grant flags; the editor is expected to take a
        // persistable grant, which getPersistedUriPermissions shows below.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        // The Uri is stored as a string under ProfilePictureUri, the key ResumeTest also fills for
        // the rendered resume.
        assertEquals(image.toString(), TestApp.prefs().getStringPref("ProfilePictureUri", null));
        assertEquals(image, editor.getContentResolver().getPersistedUriPermissions().get(0).getUri());

        // Reopening the personal tab must load the picture back from the stored Uri.
        tap(R.id.personal_info_btn_id);
        assertNotNull(((ImageView) section().getView().findViewById(R.id.ProfilePicture)).getDrawable());
    }

    @Test
    public void permissionGrantOpensGalleryAndDenialWithRationalePrompts() {
        // The handler is called directly with code 200; a grant starts the gallery pick at once.
        editor.onRequestPermissionsResult(200, new String[] {WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, shadowOf(editor).getNextStartedActivityForResult().intent.getAction());

        // With the rationale flag set, a denial shows an OK and Cancel prompt and starts no
        // activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        editor.onRequestPermissionsResult(200, new String[] {WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("OK", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
    }

    @Test
    public void backAsksBeforeExit() {
        // Back does not finish at once but opens the exit dialog; Cancle closes it and keeps the
        // editor, and btn_Exit finishes it.
        editor.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.Cancle).performClick();
        assertFalse(exit.isShowing());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Exit).performClick();
        assertTrue(editor.isFinishing());
    }
}

/*
 * Shows a filled-in resume in one of 32 template layouts and exports it as a PNG image and a
 * one-page PDF. When the activity is created, the static TemplatesSamples.ValueChoser picks the
 * layout. Every view is then looked up by id and filled from string preferences read through
 * SharedPref, and optional second and later entries are hidden when their keys are empty. Tapping
 * save draws main_scroll into a bitmap, writes it as PNG, builds a PDF from the same bitmap in the
 * app's files directory and opens it in a viewer. Sharing sends the PDF URI stored by that save
 * and is refused until a save has set SaveFirst to 1.
 */
package com.dranetra.resumebuilder.cv.cvmaker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.dranetra.resumebuilder.cv.cvmaker.helper.SharedPref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Multiple_Layouts_Generation extends AppCompatActivity {

    Button saveResume, shareResume;
    /**
     * photoURI holds the FileProvider URI of cv_pdf.pdf; saveBitmap sets it only when that file
     * exists, and the share button sends it. wholeScreenUri is the URI of the PNG, set on each
     * save click just before saveBitmap writes to it.
     */
    Uri photoURI,wholeScreenUri;
    private TextView NameHere;
    private TextView fatherName;
    private TextView email;
    private TextView Birthdate;
    private TextView website;
    private TextView CNIC;
    private TextView nationality;
    private TextView mobilenumber;
    private TextView maritalStatus;
    private TextView religion;
    private TextView address;
    private TextView objectives,Languages;
    private TextView AchievementDes1;
    private TextView Achievementtitle1;
    private TextView AStartEndDate1;
    private TextView AchievementDes3;
    private TextView Achievementtitle3;
    private TextView AStartEndDate3;
    private TextView AchievementDes2;
    private TextView Achievementtitle2;
    private TextView Interests;
    private TextView AStartEndDate2;
    private TextView TechnicalSkills;
    private TextView managmentSkills;
    private TextView companystartend1;
    private TextView company1;
    private TextView Designation1;
    private TextView company2;
    private TextView companystartend2;
    private TextView Designation2;
    private TextView companystartend3;
    private TextView company3;
    private TextView Designation3;
    private TextView PStartEndDate1;
    private TextView projecturl1;
    private TextView projectName1;
    private TextView projecturl3;
    private TextView PStartEndDate3;
    private TextView projectName3;
    private TextView PStartEndDate2;
    private TextView projecturl2;
    private TextView projectName2;
    private TextView qualDegreeName2;
    private TextView qualInstituteName2;
    private TextView qualSession2;
    private TextView qualInstituteName3;
    private TextView qualDegreeName3;
    private TextView qualSession3;
    private TextView qualDegreeName4;
    private TextView qualInstituteName4;
    private TextView qualSession4;
    private TextView qualDegreeName5;
    private TextView qualInstituteName5;
    private TextView qualSession5;
    private TextView qualDegreeName6;

    private TextView qualInstituteName6;
    private TextView qualSession6;
    /**
     * Containers for the optional qualification entries 2 to 6; qualificationInfo sets each to
     * GONE when both its institute and degree keys are empty. qual1LO is only looked up, because
     * the first entry is always filled.
     */
    private LinearLayout qual2LO;
    private LinearLayout qual3LO;
    private LinearLayout qual4LO;
    private LinearLayout qual5LO;
    private LinearLayout qual6LO;
    private LinearLayout qual1LO;
    private TextView qualDegreeName1;
    private TextView qualInstituteName1;
    private TextView qualSession1;
    private TextView referenceData;
    /**
     * Containers for the second and third project and achievement entries, hidden by projectsInfo
     * and achievementsInfo under the same either-key-non-empty rule.
     */
    private LinearLayout project2LO;
    private LinearLayout project3LO;
    private LinearLayout achievement2LO;

    String nameRes;

    ImageView ic;

    /**
     * Holds the profile picture after onCreate and is replaced by the full capture on each save
     * click; saveBitmap's parameter shadows this field, so the scaled copy made there never
     * reaches it.
     */
    Bitmap bitmap;
    /**
     * Zero by default and set to 1 at the end of saveBitmap; nothing in this class resets it, so
     * one save unlocks sharing for the rest of the activity's life.
     */
    int SaveFirst;
    /**
     * Containers for the second and third experience entries, hidden by experienceInfo when both
     * their keys are empty.
     */
    private LinearLayout company2LO;
    private LinearLayout company3LO;
    private LinearLayout achievement3LO;
    /**
     * The view captured for export; its width and height at click time set the bitmap size, and so
     * the PDF page height.
     */
    private LinearLayout main_scroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each value from 0 to 31 maps to exactly one layout. Whichever layout is chosen must
        // contain every id looked up below, because the lookups and setText calls after this run
        // for every template.
        if(TemplatesSamples.ValueChoser==0) {
            setContentView(R.layout.professional1);
        }else if(TemplatesSamples.ValueChoser==1) {
            setContentView(R.layout.professional2);
        }else  if(TemplatesSamples.ValueChoser==2) {
            setContentView(R.layout.professional3);
        }else  if(TemplatesSamples.ValueChoser==3) {
            setContentView(R.layout.professional4);
        }else  if(TemplatesSamples.ValueChoser==4) {
            setContentView(R.layout.professional1black);
        }else  if(TemplatesSamples.ValueChoser==5) {
            setContentView(R.layout.professional2orange);
        }else  if(TemplatesSamples.ValueChoser==6) {
            setContentView(R.layout.professional1blue);
        }else  if(TemplatesSamples.ValueChoser==7) {
            setContentView(R.layout.professional3blue);
        }else  if(TemplatesSamples.ValueChoser==8) {
            setContentView(R.layout.professional3orange);
        }else  if(TemplatesSamples.ValueChoser==9) {
            setContentView(R.layout.professional4orange);
        }else  if(TemplatesSamples.ValueChoser==10) {
            setContentView(R.layout.professional2black);
        }else  if(TemplatesSamples.ValueChoser==11) {
            setContentView(R.layout.professional4black);
        }else  if(TemplatesSamples.ValueChoser==12) {
            setContentView(R.layout.professional1green);
        }else  if(TemplatesSamples.ValueChoser==13) {
            setContentView(R.layout.professional2green);
        }else  if(TemplatesSamples.ValueChoser==14) {
            setContentView(R.layout.professional3green);
        }else  if(TemplatesSamples.ValueChoser==15) {
            setContentView(R.layout.professional4green);
        }else  if(TemplatesSamples.ValueChoser==16) {
            setContentView(R.layout.basic1);
        }else  if(TemplatesSamples.ValueChoser==17) {
            setContentView(R.layout.basic2);
        }else  if(TemplatesSamples.ValueChoser==18) {
            setContentView(R.layout.basic3);
        }else  if(TemplatesSamples.ValueChoser==19) {
            setContentView(R.layout.basic4);
        }else  if(TemplatesSamples.ValueChoser==20) {
            setContentView(R.layout.basic1black);
        }else  if(TemplatesSamples.ValueChoser==21) {
            setContentView(R.layout.basic2black);
        }else  if(TemplatesSamples.ValueChoser==22) {
            setContentView(R.layout.basic4black);
        }else  if(TemplatesSamples.ValueChoser==23) {
            setContentView(R.layout.basic1green);
        }else  if(TemplatesSamples.ValueChoser==24) {
            setContentView(R.layout.basic2green);
        }else  if(TemplatesSamples.ValueChoser==25) {
            setContentView(R.layout.basic3green);
        }else  if(TemplatesSamples.ValueChoser==26) {
            setContentView(R.layout.basic4green);
        }else  if(TemplatesSamples.ValueChoser==27) {
            setContentView(R.layout.basic2orange);
        }else  if(TemplatesSamples.ValueChoser==28) {
            setContentView(R.layout.basic3orange);
        }else  if(TemplatesSamples.ValueChoser==29) {
            setContentView(R.layout.basic4orange);
        }else  if(TemplatesSamples.ValueChoser==30) {
            setContentView(R.layout.basic1blue);
        }else  if(TemplatesSamples.ValueChoser==31) {
            setContentView(R.layout.basic3blue);
        }

        // These lookups resolve only against the layout set above, so they must come after
        // setContentView.
        company2LO=findViewById(R.id.lo_company2_id);
        company3LO=findViewById(R.id.lo_company3_id);
        project2LO=findViewById(R.id.lo_project2_id);
        project3LO=findViewById(R.id.lo_project3_id);
        achievement2LO=findViewById(R.id.lo_achievement2_id);
        achievement3LO=findViewById(R.id.lo_achievement3_id);

        qual1LO = findViewById(R.id.lo_qual_id1);
        qual2LO = findViewById(R.id.lo_qual_id2);
        qual3LO = findViewById(R.id.lo_qual_id3);
        qual4LO = findViewById(R.id.lo_qual_id4);
        qual5LO = findViewById(R.id.lo_qual_id5);
        qual6LO = findViewById(R.id.lo_qual_id6);

        qualDegreeName1 = findViewById(R.id.qual_degree_name1);
        qualDegreeName2 = findViewById(R.id.qual_degree_name2);
        qualDegreeName3 = findViewById(R.id.qual_degree_name3);
        qualDegreeName4 = findViewById(R.id.qual_degree_name4);
        qualDegreeName5 = findViewById(R.id.qual_degree_name5);
        qualDegreeName6 = findViewById(R.id.qual_degree_name6);

        qualInstituteName1 = findViewById(R.id.qual_institute_name1);
        qualInstituteName2 = findViewById(R.id.qual_institute_name2);
        qualInstituteName3 = findViewById(R.id.qual_institute_name3);
        qualInstituteName4 = findViewById(R.id.qual_institute_name4);
        qualInstituteName5 = findViewById(R.id.qual_institute_name5);
        qualInstituteName6 = findViewById(R.id.qual_institute_name6);

        qualSession1 = findViewById(R.id.qual_session_id1);
        qualSession2 = findViewById(R.id.qual_session_id2);
        qualSession3 = findViewById(R.id.qual_session_id3);
        qualSession4 = findViewById(R.id.qual_session_id4);
        qualSession5 = findViewById(R.id.qual_session_id5);
        qualSession6 = findViewById(R.id.qual_session_id6);

        ic = findViewById(R.id.ic);

        NameHere = findViewById(R.id.NameHere);
        email = findViewById(R.id.email);
        website = findViewById(R.id.website);
        mobilenumber = findViewById(R.id.mobilenumber);
        objectives = findViewById(R.id.objectives);

        Designation1 = findViewById(R.id.Designation1);
        company1 = findViewById(R.id.company1);
        companystartend1 = findViewById(R.id.companystartend1);
        Designation2 = findViewById(R.id.Designation2);
        company2 = findViewById(R.id.company2);
        companystartend2 = findViewById(R.id.companystartend2);
        Designation3 = findViewById(R.id.Designation3);
        company3 = findViewById(R.id.company3);
        companystartend3 = findViewById(R.id.companystartend3);

        managmentSkills = findViewById(R.id.managmentSkills);
        TechnicalSkills = findViewById(R.id.TechnicalSkills);

        projectName1 = findViewById(R.id.projectName1);
        projecturl1 = findViewById(R.id.projecturl1);
        PStartEndDate1 = findViewById(R.id.PStartEndDate1);

        projectName2 = findViewById(R.id.projectName2);
        projecturl2 = findViewById(R.id.projecturl2);
        PStartEndDate2 = findViewById(R.id.PStartEndDate2);

        projectName3 = findViewById(R.id.projectName3);
        projecturl3 = findViewById(R.id.projecturl3);
        PStartEndDate3 = findViewById(R.id.PStartEndDate3);

        Interests = findViewById(R.id.Interests);
        Achievementtitle1 = findViewById(R.id.Achievementtitle1);
        AchievementDes1 = findViewById(R.id.AchievementDes1);
        AStartEndDate1 = findViewById(R.id.AStartEndDate1);

        Achievementtitle2 = findViewById(R.id.Achievementtitle2);
        AchievementDes2 = findViewById(R.id.AchievementDes2);
        AStartEndDate2 = findViewById(R.id.AStartEndDate2);

        Achievementtitle3 = findViewById(R.id.Achievementtitle3);
        AchievementDes3 = findViewById(R.id.AchievementDes3);
        AStartEndDate3 = findViewById(R.id.AStartEndDate3);

        referenceData = findViewById(R.id.reference_data_id);
        Languages = findViewById(R.id.Languages);

        fatherName = findViewById(R.id.fatherName);
        Birthdate = findViewById(R.id.Birthdate);
        CNIC = findViewById(R.id.CNIC);
        nationality = findViewById(R.id.nationality);
        maritalStatus = findViewById(R.id.maritalStatus);
        religion = findViewById(R.id.religion);
        address = findViewById(R.id.address);



        main_scroll = findViewById(R.id.main_scroll);

        // Objectives is filled here rather than in a helper; Languages is filled after the
        // helpers.
        nameRes = SharedPref.getInstance(this).getStringPref("Name", "");
        objectives.setText(SharedPref.getInstance(this).getStringPref("Objectives", ""));

        // Each helper only sets text on, or hides, its own set of views, so their order does not
        // change the result; all of them need the lookups above to have run first.
        personalInfo();
        referencesInfo();
        keySkillsInfo();
        qualificationInfo();
        experienceInfo();
        projectsInfo();
        achievementsInfo();



        Languages.setText(SharedPref.getInstance(this).getStringPref("lanObjectives", ""));

        // The stored string is parsed as-is. MediaStore.Images.Media.getBitmap then decodes the
        // image at full size through the content resolver.
        Uri pictureUri = Uri.parse(SharedPref.getInstance(this).getStringPref("ProfilePictureUri", ""));

        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),pictureUri );
            ic.setImageBitmap(bitmap);

            // The white background is applied only after the image loaded without an exception.
            ic.setBackgroundResource(R.color.white);
        } catch (Exception e) {

            // Any failure to read or decode the picture ends here. The image view keeps what the
            // layout defines, and the rest of onCreate still runs.
            e.printStackTrace();
        }

            saveResume = findViewById(R.id.saveResume);
            shareResume = findViewById(R.id.shareResume);

            // The order matters: the URI is created first because saveBitmap writes the PNG to
            // wholeScreenUri, and the capture has to exist before it is passed in.
            saveResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wholeScreenUri=createImageUri();
                    // The capture uses main_scroll's current on-screen width and height, so the
                    // image matches what is laid out at the moment of the tap.
                    bitmap = loadBitmapFromView(main_scroll,main_scroll.getWidth(), main_scroll.getHeight());
                    saveBitmap(bitmap);
                }
            });


            shareResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing needs photoURI, which only saveBitmap sets, so until the first save
                    // finishes the user gets a toast instead.
                    if (SaveFirst == 1) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("application/pdf");
                        // The PDF goes out as a content URI from the FileProvider rather than as a
                        // file path.
                        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                        startActivity(shareIntent);
                    } else {
                        Toast.makeText(Multiple_Layouts_Generation.this, "Save Resume First", Toast.LENGTH_SHORT).show();
                    }
                }
            });



    }
    /**
     * Points at one fixed file in the app's private files directory, so each save overwrites the
     * previous PNG. The authority string must match a FileProvider declared for the app, or
     * getUriForFile throws.
     */
    private Uri createImageUri() {
        File imagePath = new File(getApplicationContext().getFilesDir(), "camera_photo.png");
        return FileProvider.getUriForFile(getApplicationContext(), "com.dranetra.resumebuilder.cv.cvmaker.fileprovider", imagePath);
    }
    /**
     * Draws the view's current content onto a new canvas at its origin without measuring or laying
     * it out again. ARGB_8888 takes four bytes per pixel; for example, 1080 by 3000 pixels needs
     * 1080 × 3000 × 4 = 12,960,000 bytes. Bitmap.createBitmap throws if width or height is zero,
     * so the view must already be laid out.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    /**
     * Runs four steps in order: write the PNG, build and write the PDF, open it in a viewer, then
     * set SaveFirst. The parameter shadows the bitmap field, so reassigning it below leaves the
     * field unchanged.
     */
    public void saveBitmap(Bitmap bitmap) {
        // The try-with-resources closes the stream on every path. An IOException is dropped
        // without a message, so the PDF steps below still run even when the PNG write failed.
        try (OutputStream fos=getApplicationContext().getContentResolver().openOutputStream(wholeScreenUri)) {
            // The PNG is written through the content resolver to the FileProvider URI of
            // camera_photo.png. The PDF is then built from the bitmap in memory, not read back
            // from this file.
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        }

        catch (IOException e) {
        }

        // The page width is the display's width in pixels, not the width of the captured view.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int pageWidth = displayMetrics.widthPixels;

        // single-page PDF as wide as the screen, as tall as the captured layout
        PdfDocument document = new PdfDocument();

        // The page is sized to the full capture height, so a long resume becomes one tall page
        // rather than several.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, bitmap.getHeight(), 1).create();

        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        // Fills the whole page with a fresh Paint's default colour before the bitmap goes on top;
        // any transparent pixels in the capture show this fill.
        canvas.drawPaint(paint);

        // Only the width is rescaled, so the aspect ratio changes when the view and screen widths
        // differ. For example, a 1040 by 2800 capture on a 1080-pixel-wide screen gives a 1080 by
        // 2800 page, with the image stretched horizontally by 1080/1040.
        bitmap = Bitmap.createScaledBitmap(bitmap, pageWidth, bitmap.getHeight(), true);

        paint.setColor(getResources().getColor(R.color.colorBlack));

        // Drawn at the page origin with a null paint, so the scaled bitmap covers the page
        // exactly.
        canvas.drawBitmap(bitmap, 0, 0 , null);

        // finishPage must come before writeTo; PdfDocument does not allow writing while a page is
        // still open.
        document.finishPage(page);

        // Always the same file name in the private files directory, so each save replaces the
        // previous PDF. A write error is shown in a long toast and logged, and the method carries
        // on.
        try (FileOutputStream pdfOut = new FileOutputStream(new File(getApplicationContext().getFilesDir(), "cv_pdf.pdf"))) {
            document.writeTo(pdfOut);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();

            Log.d("TAG", "Something Wrong: " + e.toString());
        }

        // Closing releases the document's resources and must come after writeTo, since a closed
        // document can no longer be written.
        document.close();
        // ok, let's try to open it
        File pdfFile = new File(getApplicationContext().getFilesDir(), "cv_pdf.pdf");
        // exists() checks only that the file is present, so a PDF left by an earlier save also
        // passes when this write failed.
        if(pdfFile.exists()){
            Intent intent = new Intent(Intent.ACTION_VIEW);

            photoURI = FileProvider.getUriForFile(getApplicationContext(), "com.dranetra.resumebuilder.cv.cvmaker.fileprovider", pdfFile);
            intent.setDataAndType(photoURI, "application/pdf");
            // setFlags replaces all flags, so it has to come before addFlags; in the reverse order
            // the read grant would be wiped out.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Lets the viewer app read the content URI; without this grant it cannot open a file
            // in this app's private directory.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try{

                // A missing PDF viewer is reported with a toast instead of crashing the activity.
                startActivity(intent);
            }
            catch(ActivityNotFoundException e){
                Toast.makeText(this, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }
        }
        // Set whatever the outcome above, so sharing unlocks after any completed call, even when
        // the viewer did not open.
        SaveFirst=1;
    }

    private void openGeneratedPDF() {

    }

    /**
     * Fills the personal fields straight from their preference keys, with an empty string for any
     * key not stored.
     */
    private void personalInfo(){
        NameHere.setText(SharedPref.getInstance(this).getStringPref("Name", ""));
        fatherName.setText(SharedPref.getInstance(this).getStringPref("FatherName", ""));
        Birthdate.setText(SharedPref.getInstance(this).getStringPref("DateofBirth", ""));
        address.setText(SharedPref.getInstance(this).getStringPref("Address", ""));
        nationality.setText(SharedPref.getInstance(this).getStringPref("Nationality", ""));
        CNIC.setText(SharedPref.getInstance(this).getStringPref("NIC", ""));
        maritalStatus.setText(SharedPref.getInstance(this).getStringPref("Martial", ""));
        religion.setText(SharedPref.getInstance(this).getStringPref("REligion", ""));
        // The label is added in front of the stored value, so "Mobile: ", "Email: " and "Website:
        // " show even when the value is empty.
        mobilenumber.setText("Mobile: "+SharedPref.getInstance(this).getStringPref("Phone", ""));
        email.setText("Email: "+SharedPref.getInstance(this).getStringPref("Email", ""));
        website.setText("Website: "+SharedPref.getInstance(this).getStringPref("WebSite", ""));
    }
    private void objectiveInfo(){
        Toast.makeText(this, "Objective Info Loaded...", Toast.LENGTH_SHORT).show();
    }

    /**
     * Stored text under four characters is replaced with a fixed placeholder. For example, "N/A"
     * (3 characters) shows the placeholder, while "None" (4 characters) is shown as-is.
     */
    private void referencesInfo(){
        String references=SharedPref.getInstance(this).getStringPref("References", "");
        if(references.length()<4)
            referenceData.setText("Will be provided on demand");
        else
            referenceData.setText(references);
    }
    /**
     * Fills up to three experience entries. The key suffixes matirc, Inter and Bach select slots
     * one, two and three, and Designation reads the DegreeName key for slot one and the Mark key
     * for slots two and three.
     */
    private void experienceInfo(){


        // Slot one is always filled. With no stored dates its date line reads " - ", because the
        // separator is added to two empty strings.
        Designation1.setText(SharedPref.getInstance(this).getStringPref("CompanyDegreeNamematirc", ""));
        company1.setText(SharedPref.getInstance(this).getStringPref("CompanyInstitutematirc", ""));
        companystartend1.setText(SharedPref.getInstance(this).getStringPref("CompanySDatematirc", "")+" - "+SharedPref.getInstance(this).getStringPref("CompanyEDatematirc", ""));

        // Only the institute and mark keys decide visibility: an entry that has dates but neither
        // of these keys is hidden, and its dates are not shown.
        if(!SharedPref.getInstance(this).getStringPref("CompanyInstituteInter", "").isEmpty() || !SharedPref.getInstance(this).getStringPref("CompanyMarkInter", "").isEmpty()) {
            Designation2.setText(SharedPref.getInstance(this).getStringPref("CompanyMarkInter", ""));
            company2.setText(SharedPref.getInstance(this).getStringPref("CompanyInstituteInter", ""));
            companystartend2.setText(SharedPref.getInstance(this).getStringPref("CompanySDateInter", "") + " - " + SharedPref.getInstance(this).getStringPref("CompanyEDateInter", ""));
        }else{
            // GONE removes the container from layout as well as from view, so the entries below
            // move up and the exported capture has no blank gap.
            company2LO.setVisibility(View.GONE);
        }
        if(!SharedPref.getInstance(this).getStringPref("CompanyInstituteBach", "").isEmpty() || !SharedPref.getInstance(this).getStringPref("CompanyMarkBach", "").isEmpty()) {
            Designation3.setText(SharedPref.getInstance(this).getStringPref("CompanyMarkBach", ""));
            company3.setText(SharedPref.getInstance(this).getStringPref("CompanyInstituteBach", ""));
            companystartend3.setText(SharedPref.getInstance(this).getStringPref("CompanySDateBach", "") + " - " + SharedPref.getInstance(this).getStringPref("CompanyEDateBach", ""));
        }else{
            company3LO.setVisibility(View.GONE);
        }
    }
    /**
     * Both skill texts are shown exactly as stored, with no visibility check.
     */
    private void keySkillsInfo(){
        managmentSkills.setText(SharedPref.getInstance(this).getStringPref("Managment", ""));
        TechnicalSkills.setText(SharedPref.getInstance(this).getStringPref("Technical", ""));
    }

    /**
     * Uses the same three-slot pattern as experienceInfo under Pro-prefixed keys. projectName
     * reads the Institute key, and projecturl reads the DegreeName key for slot one and the Mark
     * key for slots two and three.
     */
    private void projectsInfo(){


        projectName1.setText(SharedPref.getInstance(this).getStringPref("ProInstitutematirc", ""));
        projecturl1.setText(SharedPref.getInstance(this).getStringPref("ProDegreeNamematirc", ""));
        PStartEndDate1.setText(SharedPref.getInstance(this).getStringPref("ProSDatematirc", "")+" - "+SharedPref.getInstance(this).getStringPref("ProEDatematirc", ""));


        // Slot two is shown when either its institute or mark key is non-empty; otherwise the
        // whole container is hidden.
        if(!SharedPref.getInstance(this).getStringPref("ProInstituteInter", "").isEmpty() || !SharedPref.getInstance(this).getStringPref("ProMarkInter", "").isEmpty()) {
            projectName2.setText(SharedPref.getInstance(this).getStringPref("ProInstituteInter", ""));
            projecturl2.setText(SharedPref.getInstance(this).getStringPref("ProMarkInter", ""));
            PStartEndDate2.setText(SharedPref.getInstance(this).getStringPref("ProSDateInter", "") + " - " + SharedPref.getInstance(this).getStringPref("ProEDateInter", ""));
        }else{
            project2LO.setVisibility(View.GONE);
        }

        if(!SharedPref.getInstance(this).getStringPref("ProInstituteBach", "").isEmpty() || !SharedPref.getInstance(this).getStringPref("ProMarkBach", "").isEmpty()) {
            projectName3.setText(SharedPref.getInstance(this).getStringPref("ProInstituteBach", ""));
            projecturl3.setText(SharedPref.getInstance(this).getStringPref("ProMarkBach", ""));
            PStartEndDate3.setText(SharedPref.getInstance(this).getStringPref("ProSDateBach", "") + " - " + SharedPref.getInstance(this).getStringPref("ProEDateBach", ""));
        }else{
            project3LO.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the interests text and up to three achievements under ach-prefixed keys, following the
     * same visibility rule as projects.
     */
    private void achievementsInfo(){

        Interests.setText(SharedPref.getInstance(this).getStringPref("intObjectives", ""));
        Achievementtitle1.setText(SharedPref.getInstance(this).getStringPref("achInstitutematirc", ""));
        AchievementDes1.setText(SharedPref.getInstance(this).getStringPref("achDegreeNamematirc", ""));
        // Only a start date is read for achievements, with no " - " separator, so an empty key
        // leaves the date blank.
        AStartEndDate1.setText(SharedPref.getInstance(this).getStringPref("achSDatematirc", ""));

        if(!SharedPref.getInstance(this).getStringPref("achInstituteInter", "").isEmpty() || !SharedPref.getInstance(this).getStringPref("achMarkInter", "").isEmpty()) {
            Achievementtitle2.setText(SharedPref.getInstance(this).getStringPref("achInstituteInter", ""));
            AchievementDes2.setText(SharedPref.getInstance(this).getStringPref("achMarkInter", ""));
            AStartEndDate2.setText(SharedPref.getInstance(this).getStringPref("achSDateInter", ""));
        }else{
            achievement2LO.setVisibility(View.GONE);
        }
        if(!SharedPref.getInstance(this).getStringPref("achInstituteBach", "").isEmpty() || !SharedPref.getInstance(this).getStringPref("achMarkBach", "").isEmpty()) {
            Achievementtitle3.setText(SharedPref.getInstance(this).getStringPref("achInstituteBach", ""));
            AchievementDes3.setText(SharedPref.getInstance(this).getStringPref("achMarkBach", ""));
            AStartEndDate3.setText(SharedPref.getInstance(this).getStringPref("achSDateBach", ""));
        }else{
            achievement3LO.setVisibility(View.GONE);
        }
    }

    /**
     * Fills up to six qualification entries. Keys are numbered 1 to 6; entry one is always filled,
     * and entries 2 to 6 are each shown only when their institute or degree key is non-empty.
     */
    private void qualificationInfo() {

        qualInstituteName1.setText(SharedPref.getInstance(this).getStringPref("QInstituteName1", ""));
        qualDegreeName1.setText(SharedPref.getInstance(this).getStringPref("QDegreeName1", ""));
        // dateStart and dateEnd are reused for every entry below; each block sets both before
        // building its session text, so no value carries over from an earlier entry.
        String dateStart = SharedPref.getInstance(this).getStringPref("QSDate1", "");
        String dateEnd = SharedPref.getInstance(this).getStringPref("QEDate1", "");
        qualSession1.setText(dateStart + " - " + dateEnd);


        // The dates are not part of the test, so an entry that has only dates stays hidden.
        if (!SharedPref.getInstance(this).getStringPref("QInstituteName2", "").isEmpty() || !SharedPref.getInstance(this).getStringPref("QDegreeName2", "").isEmpty()) {
            qualInstituteName2.setText(SharedPref.getInstance(this).getStringPref("QInstituteName2", ""));
            qualDegreeName2.setText(SharedPref.getInstance(this).getStringPref("QDegreeName2", ""));
            dateStart = SharedPref.getInstance(this).getStringPref("QSDate2", "");
            dateEnd = SharedPref.getInstance(this).getStringPref("QEDate2", "");
            qualSession2.setText(dateStart + " - " + dateEnd);
        }else{
            qual2LO.setVisibility(View.GONE);
        }

        if(!SharedPref.getInstance(this).getStringPref("QInstituteName3", "").isEmpty() || !SharedPref.getInstance(this).getStringPref("QDegreeName3", "").isEmpty()) {
            qualInstituteName3.setText(SharedPref.getInstance(this).getStringPref("QInstituteName3", ""));
            qualDegreeName3.setText(SharedPref.getInstance(this).getStringPref("QDegreeName3", ""));
            dateStart = SharedPref.getInstance(this).getStringPref("QSDate3", "");
            dateEnd = SharedPref.getInstance(this).getStringPref("QEDate3", "");
            qualSession3.setText(dateStart + " - " + dateEnd);
        }else{
            qual3LO.setVisibility(View.GONE);
        }

        if(!SharedPref.getInstance(this).getStringPref("QInstituteName4", "").isEmpty() || !SharedPref.getInstance(this).getStringPref("QDegreeName4", "").isEmpty()) {
            qualInstituteName4.setText(SharedPref.getInstance(this).getStringPref("QInstituteName4", ""));
            qualDegreeName4.setText(SharedPref.getInstance(this).getStringPref("QDegreeName4", ""));
            dateStart = SharedPref.getInstance(this).getStringPref("QSDate4", "");
            dateEnd = SharedPref.getInstance(this).getStringPref("QEDate4", "");
            qualSession4.setText(dateStart + " - " + dateEnd);
        }else{
            qual4LO.setVisibility(View.GONE);
        }

        if(!SharedPref.getInstance(this).getStringPref("QInstituteName5", "").isEmpty() || !SharedPref.getInstance(this).getStringPref("QDegreeName5", "").isEmpty()) {
            qualInstituteName5.setText(SharedPref.getInstance(this).getStringPref("QInstituteName5", ""));
            qualDegreeName5.setText(SharedPref.getInstance(this).getStringPref("QDegreeName5", ""));
            dateStart = SharedPref.getInstance(this).getStringPref("QSDate5", "");
            dateEnd = SharedPref.getInstance(this).getStringPref("QEDate5", "");
            qualSession5.setText(dateStart + " - " + dateEnd);
        }else{
            qual5LO.setVisibility(View.GONE);
        }

        if(!SharedPref.getInstance(this).getStringPref("QInstituteName6", "").isEmpty() || !SharedPref.getInstance(this).getStringPref("QDegreeName6", "").isEmpty()) {
            qualInstituteName6.setText(SharedPref.getInstance(this).getStringPref("QInstituteName6", ""));
            qualDegreeName6.setText(SharedPref.getInstance(this).getStringPref("QDegreeName6", ""));
            dateStart = SharedPref.getInstance(this).getStringPref("QSDate6", "");
            dateEnd = SharedPref.getInstance(this).getStringPref("QEDate6", "");
            qualSession6.setText(dateStart + " - " + dateEnd);
        }else{
            qual6LO.setVisibility(View.GONE);
        }


    }
}

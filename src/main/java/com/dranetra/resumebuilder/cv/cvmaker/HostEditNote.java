/*
 * Runs the résumé editing screen: ten section tabs each swap a fresh fragment into
 * R.id.fragment_place and recolour all ten tabs, so only the selected one has the coloured
 * background and white text. The profile picture button opens the system image picker, behind a
 * WRITE_EXTERNAL_STORAGE request below Android 13, and onActivityResult saves the picked address
 * both in a static field and in SharedPref under "ProfilePictureUri". Preview first asks for
 * confirmation in a custom dialog. It then either shows a preloaded interstitial, whose close
 * callback onAdClosedC opens TemplatesSamples, or opens TemplatesSamples at once. The banner's
 * static adView is resumed, paused and destroyed with this activity, and Back asks before
 * finishing.
 */
package com.dranetra.resumebuilder.cv.cvmaker;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dranetra.resumebuilder.cv.cvmaker.ads.BannerAdsAdaptive;
import com.dranetra.resumebuilder.cv.cvmaker.ads.InterstitialAdsCustom;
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
import com.dranetra.resumebuilder.cv.cvmaker.helper.SharedPref;
import com.dranetra.resumebuilder.cv.cvmaker.helper.Utils;

public class HostEditNote extends AppCompatActivity implements InterstitialAdsCustom.InterstitialAdListenerCustom{

    /**
     * Opens the preview confirmation dialog rather than leaving the screen directly.
     */
    private TextView previewBtn;
    /**
     * Starts the image pick flow; which path it takes depends on the platform level and the
     * storage grant.
     */
    private TextView profileImageBtn;
    /**
     * First of the ten section tabs, which run through referencesBtn. Every tab handler in
     * onCreate sets all ten of them again: the clicked tab gets colored_bg_frag_call and
     * colorWhite, and the other nine get no_colored_bg_frag_call and colorBlack.
     */
    private TextView personalInfoBtn;
    private TextView objectivesBtn;
    private TextView qualificationBtn;
    private TextView skillsBtn;
    private TextView experienceBtn;
    private TextView interestsBtn;
    private TextView languageBtn;
    private TextView projectsBtn;
    private TextView achievementsBtn;
    private TextView referencesBtn;
    /**
     * Static, so it is shared by every instance of this activity and outlives a single screen
     * within the process. It stays null until a picture is picked while the process lives and is
     * only assigned in onActivityResult. The lasting copy of the same address is the string saved
     * in SharedPref.
     */
    private static Uri profileImageUri=null;
    /**
     * Log tag used only by the Log.i calls in onResume.
     */
    private static final String TAG = "IntersAd3";

    /**
     * Matched in onActivityResult to recognise the picker's answer. It is kept apart from the code
     * 200 that the permission request and onRequestPermissionsResult use.
     */
    private final int REQUEST_CODE_GALLERY = 1000;
    private Bitmap imageToStoreBM;
    /**
     * Both showExitDialog and showPreviewDialog reassign these, so at any moment they point at the
     * buttons of whichever of those dialogs was built last.
     */
    private Button confirmBtn,cancelBtn;
    /**
     * Created in onCreate and used only by gotoViewTemplates, so gotoViewTemplates assumes
     * onCreate has already run.
     */
    private Utils utils;

    // Interstitial Ads
    private InterstitialAdsCustom interstitialAdsCustom;
    private EditText address;

    /**
     * Built in onCreate around flAdPlace. The banner's view is reached through the static
     * BannerAdsAdaptive.adView, which onResume, onPause and onDestroy act on instead of going
     * through this field.
     */
    private BannerAdsAdaptive bannerAdsAdaptive;
    /**
     * Container in the activity layout that the banner is placed into.
     */
    private FrameLayout flAdPlace;

    /**
     * Sets up the whole screen in a fixed order: layout, banner, view lookups, click handlers,
     * then the first fragment. Each tab handler does the same three things: build a new fragment,
     * replace the container, and recolour all ten tabs. Adding or removing a tab therefore means
     * editing every one of these handlers as well as adding the new one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below; without it the lookups return null and the
        // first setOnClickListener throws a NullPointerException.
        setContentView(R.layout.activity_host_edit_note);

        utils = new Utils();
        // Looked up before the banner is built because BannerAdsAdaptive receives this container
        // in its constructor.
        flAdPlace = findViewById(R.id.fl_adplaceholder_host_id);
        // Banner Ads
        bannerAdsAdaptive = new BannerAdsAdaptive(this, flAdPlace);
        // The banner load starts as soon as the screen is created, before the tab views are even
        // looked up.
        bannerAdsAdaptive.loadBanner(true);

        // Each id must exist in activity_host_edit_note. A missing one leaves the field null, and
        // its setOnClickListener call below then fails.
        previewBtn=findViewById(R.id.preview_btn_id);
        profileImageBtn=findViewById(R.id.profile_image_btn_id);
        personalInfoBtn=findViewById(R.id.personal_info_btn_id);
        objectivesBtn=findViewById(R.id.objectives_btn_id);
        qualificationBtn=findViewById(R.id.qualification_btn_id);
        skillsBtn=findViewById(R.id.skills_btn_id);
        experienceBtn=findViewById(R.id.experiences_btn_id);
        interestsBtn=findViewById(R.id.interests_btn_id);
        languageBtn=findViewById(R.id.languages_btn_id);
        projectsBtn=findViewById(R.id.projects_btn_id);
        achievementsBtn=findViewById(R.id.achievement_btn_id);
        referencesBtn=findViewById(R.id.references_btn_id);


        // Before Android 13, picking a picture first needs WRITE_EXTERNAL_STORAGE. When it is
        // missing, the gallery opens only later, from onRequestPermissionsResult once the grant
        // arrives. From Android 13 on that permission is always denied, so the gallery opens at once.
        profileImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the short-circuit &&, checkReqStoragePermissions is not even called
                // from Android 13 on. For example, on level 30 with no grant it calls
                // requestPermission, while on level 33 it calls openGallery straight away.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !checkReqStoragePermissions()){ requestPermission();}
                else{openGallery();}
            }
        });

        // Preview does not navigate directly; it goes through the confirmation dialog in
        // showPreviewDialog, which may show an interstitial first.
        previewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreviewDialog();
            }
        });

        // show the personal information fragment first
        Personal_Information pi = new Personal_Information();
        // Uses the framework fragment manager from android.app, so every section fragment placed
        // in fragment_place has to be an android.app.Fragment.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container. When the activity is recreated,
        // for example after rotation, onCreate runs again and this puts Personal_Information back,
        // so the visible section and the tab colours both go back to personal information.
        fragmentTransaction.replace(R.id.fragment_place, pi);
        // The commit is not carried out at once; the fragment appears once the transaction runs on
        // the main thread after onCreate returns.
        fragmentTransaction.commit();

        // Only this tab is styled at start; the other nine keep whatever look the layout gives
        // them until some tab is clicked.
        personalInfoBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.colored_bg_frag_call));
        personalInfoBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this,R.color.colorWhite));

                   // Clicking a tab always builds a new fragment instance, even if that section is
                   // already showing. Any data typed into the section survives the swap only if
                   // the fragment itself saves it.
                   personalInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces even an already visible Personal_Information with a fresh one, so
                // clicking the current tab reloads that section.
                Personal_Information pi = new Personal_Information();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, pi);
                fragmentTransaction.commit();

                // The ten background calls are followed by ten text colour calls. Both groups must
                // agree on which tab is selected, or a tab ends up coloured with the wrong text
                // colour.
                personalInfoBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.colored_bg_frag_call));
                objectivesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                qualificationBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                skillsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                experienceBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                interestsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                languageBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                projectsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                achievementsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                referencesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));

                personalInfoBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this,R.color.colorWhite));
                objectivesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this,R.color.colorBlack));
                qualificationBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                skillsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                experienceBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                interestsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                languageBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                projectsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                achievementsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this,R.color.colorBlack));
                referencesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));

            }
        });

        // Shows the Objectives section. It follows the same pattern as the other tabs, with only
        // objectivesBtn highlighted.
        objectivesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new instance on every click, so nothing carries over from an earlier visit
                // unless the fragment stores it itself.
                Objectives fragment = new Objectives();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, fragment);
                fragmentTransaction.commit();

                personalInfoBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                objectivesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.colored_bg_frag_call));
                qualificationBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                skillsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                experienceBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                interestsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                languageBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                projectsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                achievementsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                referencesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));

                personalInfoBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                objectivesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorWhite));
                qualificationBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                skillsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                experienceBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                interestsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                languageBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                projectsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                achievementsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                referencesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));

            }
        });

        // Shows the Qualification section and highlights only qualificationBtn.
        qualificationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other tabs, a fresh fragment per click, placed into the shared
                // fragment_place container.
                Qualification fragment = new Qualification();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, fragment);
                fragmentTransaction.commit();

                personalInfoBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                objectivesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                qualificationBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.colored_bg_frag_call));
                skillsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                experienceBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                interestsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                languageBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                projectsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                achievementsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                referencesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));

                personalInfoBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                objectivesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                qualificationBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this,R.color.colorWhite));
                skillsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                experienceBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                interestsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                languageBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                projectsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                achievementsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                referencesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));

            }
        });

        // Shows the Skills section and highlights only skillsBtn.
        skillsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created anew on each click, replacing whatever section the container held
                // before.
                Skills fragment = new Skills();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, fragment);
                fragmentTransaction.commit();

                personalInfoBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                objectivesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                qualificationBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                skillsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.colored_bg_frag_call));
                experienceBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                interestsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                languageBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                projectsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                achievementsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                referencesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));

                personalInfoBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                objectivesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                qualificationBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                skillsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this,R.color.colorWhite));
                experienceBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                interestsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                languageBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                projectsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                achievementsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                referencesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));

            }
        });


        // Shows the Experience section and highlights only experienceBtn.
        experienceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fresh Experience instance per click; the previous section fragment is removed by
                // replace.
                Experience fragment = new Experience();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, fragment);
                fragmentTransaction.commit();

                personalInfoBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                objectivesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                qualificationBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                skillsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                experienceBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.colored_bg_frag_call));
                interestsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                languageBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                projectsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                achievementsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                referencesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));

                personalInfoBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                objectivesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                qualificationBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                skillsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                experienceBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this,R.color.colorWhite));
                interestsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                languageBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                projectsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                achievementsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                referencesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));

            }
        });

        // Shows the Interests section and highlights only interestsBtn.
        interestsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New Interests fragment for every click, replacing the current one.
                Interests fragment = new Interests();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, fragment);
                fragmentTransaction.commit();

                personalInfoBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                personalInfoBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                objectivesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                qualificationBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                skillsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                experienceBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                interestsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.colored_bg_frag_call));
                languageBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                projectsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                achievementsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                referencesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));

                personalInfoBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                objectivesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                qualificationBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                skillsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                experienceBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                interestsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this,R.color.colorWhite));
                languageBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                projectsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                achievementsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                referencesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));

            }
        });

        // Shows the Languages section and highlights only languageBtn.
        languageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fresh Languages fragment on each click.
                Languages fragment = new Languages();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, fragment);
                fragmentTransaction.commit();

                personalInfoBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                objectivesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                qualificationBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                skillsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                experienceBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                interestsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                languageBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.colored_bg_frag_call));
                projectsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                achievementsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                referencesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));

                personalInfoBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                objectivesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                qualificationBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                skillsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                experienceBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                interestsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                languageBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this,R.color.colorWhite));
                projectsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                achievementsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                referencesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));

            }
        });

        // Shows the Projects section and highlights only projectsBtn.
        projectsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New Projects fragment per click, swapped into fragment_place.
                Projects fragment = new Projects();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, fragment);
                fragmentTransaction.commit();

                personalInfoBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                objectivesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                qualificationBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                skillsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                experienceBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                interestsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                languageBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                projectsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.colored_bg_frag_call));
                achievementsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                referencesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));

                personalInfoBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                objectivesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                qualificationBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                skillsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                experienceBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                interestsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                languageBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                projectsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this,R.color.colorWhite));
                achievementsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                referencesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));

           }
        });

        // Shows the Achivements section and highlights only achievementsBtn.
        achievementsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fresh Achivements fragment per click, replacing the current section.
                Achivements fragment = new Achivements();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, fragment);
                fragmentTransaction.commit();

                personalInfoBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                objectivesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                qualificationBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                skillsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                experienceBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                interestsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                languageBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                projectsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                achievementsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.colored_bg_frag_call));
                referencesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));

                personalInfoBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                objectivesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                qualificationBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                skillsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                experienceBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                interestsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                languageBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                projectsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                achievementsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this,R.color.colorWhite));
                referencesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));

           }
        });

        // Shows the References section and highlights only referencesBtn. This is the last of the
        // ten tab handlers.
        referencesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New References fragment per click, replacing the current section.
                References fragment = new References();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_place, fragment);
                fragmentTransaction.commit();

                personalInfoBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                objectivesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                qualificationBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                skillsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                experienceBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                interestsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                languageBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                projectsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                achievementsBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.no_colored_bg_frag_call));
                referencesBtn.setBackground(AppCompatResources.getDrawable(HostEditNote.this, R.drawable.colored_bg_frag_call));

                personalInfoBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                objectivesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                qualificationBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                skillsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                experienceBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                interestsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                languageBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                projectsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                achievementsBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this, R.color.colorBlack));
                referencesBtn.setTextColor(AppCompatResources.getColorStateList(HostEditNote.this,R.color.colorWhite));

           }
        });

    }


    /**
     * Builds and shows a plain alert. OK runs okListener, and Cancel passes a null listener, so it
     * only closes the alert. Its only caller is the denial branch of onRequestPermissionsResult.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(HostEditNote.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
    /**
     * Asks the system picker for one image from the shared external images collection. The answer
     * does not come back here; it arrives later in onActivityResult tagged with
     * REQUEST_CODE_GALLERY.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // The request code 1000 is what lets onActivityResult tell this result apart from any
        // other.
        startActivityForResult(intent,REQUEST_CODE_GALLERY);
    }
    /**
     * True only when WRITE_EXTERNAL_STORAGE is currently granted. The application context is
     * enough for this check because it asks about the app's own grant.
     */
    private boolean checkReqStoragePermissions() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(),
                WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts the system permission prompt with request code 200. The answer arrives asynchronously
     * in onRequestPermissionsResult, which only acts on that same code.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(HostEditNote.this,
                new String[]{WRITE_EXTERNAL_STORAGE},
                200);
    }
    /**
     * Handles the answer to the storage request. If it is granted, the gallery opens. If it is
     * denied and the platform wants a rationale, an OK/Cancel alert offers to ask again. If it is
     * denied with no rationale, nothing visible happens, and the next tap on the picture button
     * simply calls requestPermission again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 200:
                // An empty result array means the prompt was interrupted; nothing happens then,
                // and the user has to tap the picture button again.
                if (grantResults.length > 0) {
                    // Only the first entry is read because just one permission is ever requested
                    // under code 200.
                    boolean permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (permissionGranted) {
                        openGallery();
                    } else {
                        // shouldShowRequestPermissionRationale belongs to the Activity API from
                        // level 23 on, which is why the call sits behind this version check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // True after an ordinary denial and false once the user has blocked
                            // further prompts. In the false case the user gets no message at all.
                            if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                                showMessageOKCancel("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    // Asks again with the same code 200, so the new
                                                    // answer comes back into this same method and can
                                                    // repeat the cycle.
                                                    requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE},
                                                            200);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Acts only on a successful pick with code 1000. A cancelled pick or any other request leaves
     * both the static field and the saved preference unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode==REQUEST_CODE_GALLERY){
            // The content address of the chosen image, kept in the static field shared across
            // instances.
            profileImageUri=data.getData();
            // Keeps read access to the stored address after this activity ends, when the picker
            // offers a persistable grant.
            if ((data.getFlags() & Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) != 0) {
                // Asks only for read access, which is the part that lets the saved address still
                // be opened after this activity is gone.
                getContentResolver().takePersistableUriPermission(profileImageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // save the picked picture's uri
            SharedPref.getInstance(HostEditNote.this).savePref("ProfilePictureUri",profileImageUri.toString());
        }
    }


    /**
     * Resumes the static banner and, on the first resume of this instance, sets up the
     * interstitial helper. Because onResume runs before the user can touch anything,
     * interstitialAdsCustom is already set by the time the preview dialog can use it.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The null check matters because onDestroy of any instance clears the static adView.
        if (BannerAdsAdaptive.adView != null){
            BannerAdsAdaptive.adView.resume();
        }

        // Runs once per instance. Later resumes skip the whole block, including the preload check,
        // so an ad used up while this screen stays alive is not reloaded here.
        if (interstitialAdsCustom == null) {
            Log.i(TAG, "onResume: Ads Context was null now Found" + this.getClass().getName());
            interstitialAdsCustom = new InterstitialAdsCustom(this);
            // Registers this activity so that onAdClosedC can continue to the templates screen
            // after an ad is dismissed.
            interstitialAdsCustom.setInterstitialAdListener(this);

            // Preloads only when no ad is held in the static slot and the PREVIEW_INTERS_AD
            // preference is on. A missing preference counts as on, because the default passed is
            // true.
            if (InterstitialAdsCustom.mInterstitialAd == null && SharedPref.getInstance(this).getBooleanPref(SharedPref.PREVIEW_INTERS_AD, true)){
                Log.i(TAG, "onResume: Inters Ad was null so called" + this.getClass().getName());
                interstitialAdsCustom.callInterstitialAds();
            }
        }
    }

    /**
     * Pauses the static banner while this screen is not in the foreground; onResume resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (BannerAdsAdaptive.adView != null){
            BannerAdsAdaptive.adView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The base call runs first; the banner cleanup below only touches the shared static view.
        super.onDestroy();

        // Destroys the static banner view and lets go of it, so it no longer holds this activity.
        if (BannerAdsAdaptive.adView != null){
            BannerAdsAdaptive.adView.destroy();
            BannerAdsAdaptive.adView = null;
        }
    }

    //Exit
    @Override
    public void onBackPressed() {
        // Back does not leave at once; leaving only happens through the confirm button of the exit
        // dialog.
        showExitDialog();
    }
    /**
     * Shows a title-less custom dialog from exit_dilog_1. Touching outside it does nothing, while
     * Back still closes it because the dialog itself stays cancelable. Confirm finishes this
     * activity and Cancel closes the dialog.
     */
    public void showExitDialog()
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dilog_1);
        dialog.setCanceledOnTouchOutside(false);
        // Makes the window behind the layout transparent so only the layout's own drawing shows
        // around the dialog.
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        // Rebinds the shared button fields to this dialog. Both ids must exist in exit_dilog_1, or
        // the setOnClickListener calls below fail.
        confirmBtn = dialog.findViewById(R.id.btn_Exit);
        cancelBtn = dialog.findViewById(R.id.Cancle);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends only this activity; whatever activity sits below it in the task comes back.
                finish();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog leaves the user on the editing screen with its current
                // section intact.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Confirmation step before leaving for the templates screen, built from exit_dilog_2 in the
     * same way as the exit dialog but with a next button. Confirming either plays an interstitial
     * or navigates at once.
     */
    public void showPreviewDialog()
    {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dilog_2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        confirmBtn = dialog.findViewById(R.id.btn_box2_next_id);
        cancelBtn = dialog.findViewById(R.id.Cancle);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first so that it is not left over this screen when the ad
                // or the next activity appears.
                dialog.dismiss();
                // With a loaded ad, navigation is deferred to onAdClosedC. With no ad, the
                // templates screen opens directly. The static mInterstitialAd decides the branch,
                // not anything held by this instance.
                if (InterstitialAdsCustom.mInterstitialAd != null) {
                    interstitialAdsCustom.showInterstitialAds(HostEditNote.this, false);
                } else {
                    gotoViewTemplates();
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Hands TemplatesSamples and the extra "chose" with value 2 to
     * Utils.openNextActivityWithExtra. It is reached from two places: the no-ad branch of the
     * preview dialog and onAdClosedC.
     */
    private void gotoViewTemplates() {
        utils.openNextActivityWithExtra(HostEditNote.this, TemplatesSamples.class, "chose", 2);

    }

    /**
     * Nothing happens when an ad finishes loading; showPreviewDialog instead checks the static
     * mInterstitialAd at click time.
     */
    @Override
    public void onAdLoadedC() {
    }

    /**
     * Intentionally does nothing here; the preview flow only reacts to the ad being closed.
     */
    @Override
    public void onAdFailedC() {

    }

    /**
     * No action while the ad is on screen.
     */
    @Override
    public void onAdShowingC() {

    }

    /**
     * After a shown interstitial is dismissed, this is the only step that moves on to the
     * templates screen.
     */
    @Override
    public void onAdClosedC() {
        gotoViewTemplates();
    }
}

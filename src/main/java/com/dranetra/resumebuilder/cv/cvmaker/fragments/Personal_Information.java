/*
 * Collects a user's personal details for a CV and keeps them between sessions in the app's
 * SharedPref store. onCreateView fills each text field from the store under a key that matches the
 * field, and loads a profile picture from a stored uri. The save button runs submitForm, which
 * checks the fields one at a time in a fixed order and writes every value back only when all
 * checks pass. A small dialog builds the date-of-birth text from day, month and year boxes.
 * Permission results and activity results are also handled here.
 */
package com.dranetra.resumebuilder.cv.cvmaker.fragments;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.dranetra.resumebuilder.cv.cvmaker.R;
import com.dranetra.resumebuilder.cv.cvmaker.helper.SharedPref;

public class Personal_Information extends Fragment {


    /**
     * Day, Month and Year belong to the date dialog, not the main layout, and are looked up again
     * each time showDateDialog runs; the other fields are bound once in onCreateView.
     */
    private EditText Name,FatherName,Email,WebSite,DateofBirth,Address,Nationality,NIC,Martial,REligion,Phone,Day,Month,Year;
    /**
     * Each layout wraps one of the edit texts above, and the validators show or clear errors on
     * these wrappers rather than on the edit texts.
     */
    private TextInputLayout NameText,FNameText,DOBText,AdressTExt,EmailText,NICText,MartialText,ReligionText,PhoneText,NationalityText, WEbsiteText;
    Button dateButton,btn_signup,confirmBtn;
    /**
     * Written by submitForm under the "Image_Path" key as its String.valueOf form.
     */
    Uri resultUri;
    private RadioGroup converterRadioGroup;
    /**
     * Static, so one bitmap is shared by every instance of this fragment and outlives a single
     * view; onCreateView changes it only when a load succeeds.
     */
    static Bitmap mBitmap;
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    /**
     * The same code is checked in onRequestPermissionsResult and sent again when permissions are
     * re-requested, so both places must agree.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    ImageView ProfilePicture;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.personal__information,container,false);

        btn_signup = view.findViewById(R.id.btn_signup);

        Name = view.findViewById(R.id.Name);
        FatherName = view.findViewById(R.id.FName);
        DateofBirth = view.findViewById(R.id.DOB);
        Address = view.findViewById(R.id.Adress);
        Nationality = view.findViewById(R.id.Nationality);
        NIC = view.findViewById(R.id.NIC);
        Martial = view.findViewById(R.id.Martial);
        REligion = view.findViewById(R.id.REligion);
        Phone = view.findViewById(R.id.Phone);
        Email = view.findViewById(R.id.Email);
        WebSite = view.findViewById(R.id.WebSite);


        NameText = view.findViewById(R.id.NameText);
        FNameText = view.findViewById(R.id.FNameText);
        DOBText = view.findViewById(R.id.DOBText);
        AdressTExt = view.findViewById(R.id.AdressTExt);
        NationalityText = view.findViewById(R.id.NationalityText);
        NICText = view.findViewById(R.id.NICText);
        MartialText = view.findViewById(R.id.MartialText);
        ReligionText = view.findViewById(R.id.ReligionText);
        PhoneText = view.findViewById(R.id.PhoneText);
        EmailText = view.findViewById(R.id.EmailText);
        WEbsiteText = view.findViewById(R.id.WEbsiteText);



        ProfilePicture = view.findViewById(R.id.ProfilePicture);

        dateButton = view.findViewById(R.id.dateButton);


        // Each key has an empty default, so a field that was never saved starts blank; submitForm
        // writes the same keys, so saved values reappear the next time the view is created.
        Name.setText(SharedPref.getInstance(getActivity().getApplicationContext()).getStringPref("Name",""));
        FatherName.setText(SharedPref.getInstance(getActivity().getApplicationContext()).getStringPref("FatherName",""));
        DateofBirth.setText(SharedPref.getInstance(getActivity().getApplicationContext()).getStringPref("DateofBirth",""));
        Address.setText(SharedPref.getInstance(getActivity().getApplicationContext()).getStringPref("Address",""));
        Nationality.setText(SharedPref.getInstance(getActivity().getApplicationContext()).getStringPref("Nationality",""));
        NIC.setText(SharedPref.getInstance(getActivity().getApplicationContext()).getStringPref("NIC",""));
        Martial.setText(SharedPref.getInstance(getActivity().getApplicationContext()).getStringPref("Martial",""));
        REligion.setText(SharedPref.getInstance(getActivity().getApplicationContext()).getStringPref("REligion",""));
        Phone.setText(SharedPref.getInstance(getActivity().getApplicationContext()).getStringPref("Phone",""));
        Email.setText(SharedPref.getInstance(getActivity().getApplicationContext()).getStringPref("Email",""));
        WebSite.setText(SharedPref.getInstance(getActivity().getApplicationContext()).getStringPref("WebSite",""));


        // The picture location is read from "ProfilePictureUri", a key this class reads but does
        // not write.
        Uri uri = Uri.parse(SharedPref.getInstance(getActivity().getApplicationContext()).getStringPref("ProfilePictureUri",""));
        // Any exception from the load is printed and swallowed, which leaves mBitmap holding
        // whatever an earlier load put there.
        try {
            mBitmap = MediaStore.Images.Media.getBitmap(view.getContext().getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A loaded picture gets a white background behind it; without one, the placeholder
        // drawable is shown as the background.
        if (mBitmap !=null ){
            ProfilePicture.setImageBitmap(mBitmap);
            ProfilePicture.setBackgroundResource(R.color.colorWhite);
            Log.e("TAG","mBitmap -- !null");
        }
        else if(mBitmap ==null )
        {
            ProfilePicture.setBackgroundResource(R.drawable.buiss);
            Log.e("TAG","buiss -- null");
        }
        else{
            ProfilePicture.setImageBitmap(mBitmap);
            ProfilePicture.setBackgroundResource(R.color.colorWhite);
            Log.e("TAG","mBitmap -- else");
        }

        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved on a click unless submitForm's checks all pass.
                submitForm();
            }
        });

        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        return view;
    }

    /**
     * Opens a plain, untitled dialog with three boxes, and on confirm writes them into the
     * date-of-birth field as day/month/year. The parts are joined as typed, with no range or
     * number check.
     */
    public void showDateDialog()
    {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.date_picker);
        // A tap outside the dialog does not close it, so the confirm button is the way to apply
        // the date.
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        confirmBtn = dialog.findViewById(R.id.btn_Exit);
        Day = dialog.findViewById(R.id.Day);
        Month = dialog.findViewById(R.id.Month);
        Year = dialog.findViewById(R.id.Year);

        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // For example, Day "5", Month "7" and Year "1990" give "5/7/1990"; empty boxes
                // give "//".
                DateofBirth.setText(Day.getText() + "/" + Month.getText() + "/" + Year.getText());
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Validators run in a fixed order and the method returns at the first one that fails, so at
     * most one new error appears per click. Fields checked before it have their errors cleared,
     * while fields after it keep any old error until a later click reaches them.
     */
    private void submitForm() {
        if (!validateName()) {
            return;
        }
        if (!validateFName()) {
            return;
        }
        if (!validateDOB()) {
            return;
        }
        if (!validateAddress()) {
            return;
        }
        if (!validateNationality()) {
            return;
        }
        if (!validateNIC()) {
            return;
        }
        if (!validateMarital()) {
            return;
        }
        if (!validateReligion()) {
            return;
        }
        if (!validatePhone()) {
            return;
        }
        if (!validateWebsite())
        {
            return;
        }
        if (!validateEmail()) {
            return;
        }




        // Every field is overwritten with its current text.
        SharedPref.getInstance(getActivity().getApplicationContext()).savePref("Name",Name.getText().toString());
        SharedPref.getInstance(getActivity().getApplicationContext()).savePref("FatherName",FatherName.getText().toString());
        SharedPref.getInstance(getActivity().getApplicationContext()).savePref("DateofBirth",DateofBirth.getText().toString());
        SharedPref.getInstance(getActivity().getApplicationContext()).savePref("Address",Address.getText().toString());
        SharedPref.getInstance(getActivity().getApplicationContext()).savePref("Nationality",Nationality.getText().toString());
        SharedPref.getInstance(getActivity().getApplicationContext()).savePref("NIC",NIC.getText().toString());
        SharedPref.getInstance(getActivity().getApplicationContext()).savePref("Martial",Martial.getText().toString());
        SharedPref.getInstance(getActivity().getApplicationContext()).savePref("REligion",REligion.getText().toString());
        SharedPref.getInstance(getActivity().getApplicationContext()).savePref("Phone",Phone.getText().toString());
        SharedPref.getInstance(getActivity().getApplicationContext()).savePref("WebSite",WebSite.getText().toString());
        SharedPref.getInstance(getActivity().getApplicationContext()).savePref("Email",Email.getText().toString());
        // The picture is saved under "Image_Path", not the "ProfilePictureUri" key that
        // onCreateView reads.
        SharedPref.getInstance(getActivity().getApplicationContext()).savePref("Image_Path", String.valueOf(resultUri));


        // Reached only after every save above, so the toast confirms a full write.
        Toast.makeText(getActivity(), "Information Saved...", Toast.LENGTH_SHORT).show();

    }


    /**
     * The text is trimmed before the empty check, so "   " fails with an error while " Ali "
     * passes. The untrimmed text is what gets saved.
     */
    private boolean validateName() {
        if (Name.getText().toString().trim().isEmpty())
        {
            NameText.setError("Enter Your Name");
            return false;
        }
        else
        {
            // Turning the error off removes both the message and the space reserved for it under
            // the field.
            NameText.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * This and the following validators use the same trimmed non-empty rule as validateName, each
     * on its own field and wrapper.
     */
    private boolean validateFName() {
        if (FatherName.getText().toString().trim().isEmpty())
        {
            FNameText.setError("Enter Your Father Name");
            return false;
        }
        else
        {
            FNameText.setErrorEnabled(false);
        }
        return true;
    }

    private boolean validateDOB() {
        if (DateofBirth.getText().toString().trim().isEmpty())
        {
            DOBText.setError("Enter Your Date of Birth");
            return false;
        }
        else
        {
            DOBText.setErrorEnabled(false);
        }
        return true;
    }

    private boolean validateAddress() {
        if (Address.getText().toString().trim().isEmpty())
        {
            AdressTExt.setError("Enter Your Address");
            return false;
        }
        else
        {
            AdressTExt.setErrorEnabled(false);
        }
        return true;
    }

    private boolean validateNationality() {
        if (Nationality.getText().toString().trim().isEmpty())
        {
            NationalityText.setError("Your Nationality");
            return false;
        }
        else
        {
            NationalityText.setErrorEnabled(false);
        }
        return true;
    }

    private boolean validateNIC() {
        if (NIC.getText().toString().trim().isEmpty())
        {
            NICText.setError("Enter Your NIC Number");
            return false;
        }
        else
        {
            NICText.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * The field and its preference key are spelled "Martial", while the method name and message
     * say "Marital".
     */
    private boolean validateMarital() {
        if (Martial.getText().toString().trim().isEmpty())
        {
            MartialText.setError("Marital Status");
            return false;
        }
        else
        {
            MartialText.setErrorEnabled(false);
        }
        return true;
    }
    private boolean validateReligion() {
        if (REligion.getText().toString().trim().isEmpty())
        {
            ReligionText.setError("Your Religion");
            return false;
        }
        else
        {
            ReligionText.setErrorEnabled(false);
        }
        return true;
    }

    private boolean validatePhone() {
        if (Phone.getText().toString().trim().isEmpty())
        {
            PhoneText.setError("Enter Your Phone number");
            return false;
        }
        else
        {
            PhoneText.setErrorEnabled(false);
        }
        return true;
    }
    private boolean validateWebsite() {
        if (WebSite.getText().toString().trim().isEmpty())
        {
            WEbsiteText.setError("Your Website Link");
            return false;
        }
        else
        {
            WEbsiteText.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Checked last, so an email error only shows once every other field is filled.
     */
    private boolean validateEmail() {
        String email = Email.getText().toString().trim();

        if (email.isEmpty() || !isValidEmail(email)) {
            EmailText.setError("Enter a Vaid Email Address");
            return false;
        } else {
            EmailText.setErrorEnabled(false);
            return true;
        }
    }
    /**
     * TextUtils.isEmpty also treats null as empty, so a null string returns false before the
     * matcher runs.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Handles only PERMISSION_REQUEST_CODE, for the request made with storage write first and
     * camera second. It reads grantResults in that order and does nothing when both are granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array can arrive when the request is interrupted, and this check
                // skips that case.
                if (grantResults.length > 0) {
                    boolean EWriteAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean CameraAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (!EWriteAccepted || !CameraAccepted) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The explanation dialog is offered only while the system says a
                            // rationale should be shown for storage; otherwise a denial is
                            // silently accepted.
                            if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                                showMessageOKCancel("You need to allow access to the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    // Pressing OK requests both permissions again with
                                                    // the same code, so the answer comes back into this
                                                    // method.
                                                    requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, CAMERA},
                                                            PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });
                                return;
                            }
                        }

                    }
                }


        }
    }

    /**
     * Shows a two-button alert. Cancel has no listener, so it only dismisses the dialog, while OK
     * runs the given listener and then dismisses it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shows this toast for every result, whatever the request code or result code, and the
        // returned Intent is not read.
        Toast.makeText(getActivity(), "Cannot Retrieve", Toast.LENGTH_SHORT).show();
    }
}

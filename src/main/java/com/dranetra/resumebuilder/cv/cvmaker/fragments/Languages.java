/*
 * Edits one free-text field stored under the key lanObjectives. onCreateView fills it from that
 * preference, and the button runs submitForm, which calls validateLanguages first and writes the
 * preference only if the text is not blank. On a blank entry the TextInputLayout shows an error
 * and nothing is stored. On a valid entry the error is cleared and the text is saved as typed.
 */
package com.dranetra.resumebuilder.cv.cvmaker.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.dranetra.resumebuilder.cv.cvmaker.R;
import com.dranetra.resumebuilder.cv.cvmaker.helper.SharedPref;

public class Languages extends Fragment{
    private TextInputLayout lanBjectvesText;
    private EditText lanObjectives;
    private Button btn_signup;
    public Languages(){}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.languages,container,false);
        lanBjectvesText = view.findViewById(R.id.lanBjectvesText);
        lanObjectives = view.findViewById(R.id.lanObjectives);
        btn_signup = view.findViewById(R.id.btn_signup);

        // An empty default leaves the field blank on a first visit.
        lanObjectives.setText(SharedPref.getInstance(getActivity()).getStringPref("lanObjectives",""));


        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitForm();
            }
        });


        return view;
    }

    /**
     * On failure it returns early, so a blank entry leaves any earlier saved text unchanged.
     */
    private void submitForm() {
        if (!validateLanguages()) {
            return;
        }else{
            // The toast is shown before savePref runs, so the message comes up before the value is
            // written.
            Toast.makeText(getActivity(),"Information Saved",Toast.LENGTH_SHORT).show();
            SharedPref.getInstance(getActivity()).savePref("lanObjectives", lanObjectives.getText().toString());
        }
    }

    private boolean validateLanguages() {
        // Whitespace is trimmed only for this check. For example, "  " is rejected, while " Hindi
        // " is accepted and saved with its spaces.
        if (lanObjectives.getText().toString().trim().isEmpty()) {
            lanBjectvesText.setError("List Down Languages");
            return false;
        } else {
            // This clears any error message left by an earlier blank submit.
            lanBjectvesText.setErrorEnabled(false);
            return true;
        }

    }
}

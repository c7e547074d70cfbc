/*
 * Edits one free-text field stored under the key intObjectives. The view is filled from that
 * preference, and pressing the button runs submitForm, which saves only when validateInterests
 * finds non-blank text. A blank entry puts an error message on the surrounding TextInputLayout
 * instead of saving, and the next valid save clears that error.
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

public class Interests extends Fragment {
    private TextInputLayout intBjectvesText;
    private EditText intObjectives;
    Button btn_signup;
    public Interests(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.interests,container,false);
        intBjectvesText = view.findViewById(R.id.intBjectvesText);
        intObjectives = view.findViewById(R.id.intObjectives);
        btn_signup = view.findViewById(R.id.btn_signup);

        // An empty default leaves the field blank until something has been saved.
        intObjectives.setText(SharedPref.getInstance(getActivity()).getStringPref("intObjectives",""));

        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitForm();
            }
        });


        return view;
    }

    /**
     * Returns without saving when validation fails, so a blank entry never replaces the stored
     * value.
     */
    private void submitForm() {
        if (!validateInterests()) {
            return;
        }else{
            SharedPref.getInstance(getActivity()).savePref("intObjectives", intObjectives.getText().toString());
            Toast.makeText(getActivity(),"Interests Saved...",Toast.LENGTH_SHORT).show();
        }
    }

    private boolean validateInterests() {
        // trim() makes whitespace-only input count as empty. For example, "   " fails, while "
        // chess " passes and is saved untrimmed.
        if (intObjectives.getText().toString().trim().isEmpty()) {
            intBjectvesText.setError("Your Interests");
            return false;
        } else {
            // Turning the error off removes the message left by an earlier failed attempt.
            intBjectvesText.setErrorEnabled(false);
            return true;
        }

    }
}

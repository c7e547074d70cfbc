/*
 * Edits a single objectives text field backed by the preference key Objectives. The saved value is
 * loaded into the field when the view is created. Pressing the button runs submitForm, which asks
 * validateObjectives whether the text is non-blank before saving anything. A failed check marks
 * the TextInputLayout with an error. A passed check relabels the button, stores the text and shows
 * a toast.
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

public class Objectives extends Fragment {

    private TextInputLayout BjectvesText;
    private EditText Objectives;
    Button btn_signup;
    public Objectives(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.objectives,container,false);
        BjectvesText = view.findViewById(R.id.BjectvesText);
        Objectives = view.findViewById(R.id.Objectives);
        btn_signup = view.findViewById(R.id.btn_signup);

        // An empty default gives a blank field until a first save.
        Objectives.setText(SharedPref.getInstance(getActivity()).getStringPref("Objectives",""));


        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitForm();
            }
        });

        return view;
    }

    /**
     * An early return on a failed check means blank text is never written over a stored objective.
     */
    private void submitForm() {
        if (!validateObjectives()) {
            return;
        }else {
            // Once relabelled to "Edit", the button keeps that text for the life of this view,
            // because nothing in this class sets it back.
            btn_signup.setText("Edit");
            SharedPref.getInstance(getActivity()).savePref("Objectives",Objectives.getText().toString());
            Toast.makeText(getActivity(), "Objective Saved...", Toast.LENGTH_SHORT).show();
        }
    }


    private boolean validateObjectives() {
        // trim() is used only for the check, so "   " fails validation, while "  Grow  " passes
        // and is stored with its spaces.
        if (Objectives.getText().toString().trim().isEmpty()) {
            BjectvesText.setError("Your Objectives");
            return false;
        } else {
            // This removes the error shown by a previous blank submit.
            BjectvesText.setErrorEnabled(false);
            return true;
        }

    }
}

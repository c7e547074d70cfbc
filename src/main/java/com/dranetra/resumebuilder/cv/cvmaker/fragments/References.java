/*
 * Shows one text box for references, prefills it from the SharedPref key "References", and writes
 * the box back under that same key when the button is clicked.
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

import com.dranetra.resumebuilder.cv.cvmaker.R;
import com.dranetra.resumebuilder.cv.cvmaker.helper.SharedPref;

public class References extends Fragment {

    private EditText referencesET;
    private Button btn_signup;

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.references, container, false);

        btn_signup = view.findViewById(R.id.btn_signup);

        referencesET = view.findViewById(R.id.references_et_id);

        // Uses "" as the fallback, so the box starts empty until something has been saved under
        // this key.
        referencesET.setText(SharedPref.getInstance(getActivity()).getStringPref("References",""));

        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saves the text as it stands, including an empty string, which overwrites any
                // earlier references.
                SharedPref.getInstance(getActivity()).savePref("References", referencesET.getText().toString());

                Toast.makeText(getActivity(),"References Saved...",Toast.LENGTH_SHORT).show();
            }
        });


        return view;
    }
}

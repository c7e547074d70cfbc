/*
 * Shows two text boxes, one for management skills and one for technical skills. Each is prefilled
 * from the SharedPref key with the same spelling ("Managment" and "Technical"), and both are
 * written back under those keys when the button is clicked.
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

public class Skills extends Fragment {


    private EditText Managment, Technical;
    private Button btn_signup;

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.skills, container, false);

        btn_signup = view.findViewById(R.id.btn_signup);
        Managment = view.findViewById(R.id.Managment);
        Technical = view.findViewById(R.id.Technical);

        // The key must keep the spelling "Managment" so that reads and writes hit the same entry.
        // The "" fallback leaves the box blank if nothing was saved.
        Managment.setText(SharedPref.getInstance(getActivity()).getStringPref("Managment",""));
        Technical.setText(SharedPref.getInstance(getActivity()).getStringPref("Technical",""));

        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both boxes are saved on every click, so a box cleared before clicking replaces
                // its stored value with an empty string.
                SharedPref.getInstance(getActivity()).savePref("Managment", Managment.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("Technical", Technical.getText().toString());

                // The toast confirms the save regardless of whether either box holds any text.
                Toast.makeText(getActivity(),"Skills Saved...",Toast.LENGTH_SHORT).show();

            }
        });

        return view;
    }
}

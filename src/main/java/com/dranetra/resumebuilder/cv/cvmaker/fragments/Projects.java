/*
 * Edits and stores the project entries of a CV in the app's SharedPref store. onCreateView binds
 * twelve text fields, fills each from a preference whose key is the field's own name, and wires
 * the save button. A click on save writes all twelve values back under the same keys, with no
 * checks, and then shows a toast. As a result, whatever was last saved reappears the next time
 * this view is created.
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

public class Projects extends Fragment {

    /**
     * The twelve fields form three groups of four, suffixed matirc, Inter and Bach. Each group
     * holds an institute, a second text entry, a start date and an end date.
     */
    private EditText ProInstitutematirc, ProDegreeNamematirc,ProSDatematirc,ProEDatematirc;
    private EditText ProInstituteInter, ProMarkInter,ProSDateInter,ProEDateInter;
    private EditText ProInstituteBach,ProMarkBach,ProSDateBach,ProEDateBach;
    private Button btn_signup;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container.
        View view = inflater.inflate(R.layout.projects,container,false);

        btn_signup = view.findViewById(R.id.btn_signup);

        ProInstitutematirc = view.findViewById(R.id.ProInstitutematirc);
        ProDegreeNamematirc = view.findViewById(R.id.ProDegreeNamematirc);
        ProSDatematirc = view.findViewById(R.id.ProSDatematirc);
        ProEDatematirc = view.findViewById(R.id.ProEDatematirc);
        ProInstituteInter = view.findViewById(R.id.ProInstituteInter);
        ProMarkInter = view.findViewById(R.id.ProMarkInter);
        ProSDateInter = view.findViewById(R.id.ProSDateInter);
        ProEDateInter = view.findViewById(R.id.ProEDateInter);
        ProInstituteBach = view.findViewById(R.id.ProInstituteBach);
        ProMarkBach = view.findViewById(R.id.ProMarkBach);
        ProSDateBach = view.findViewById(R.id.ProSDateBach);
        ProEDateBach = view.findViewById(R.id.ProEDateBach);

        // Keys match the field names, and the empty default leaves never-saved fields blank.
        ProInstitutematirc.setText(SharedPref.getInstance(getActivity()).getStringPref("ProInstitutematirc",""));
        ProDegreeNamematirc.setText(SharedPref.getInstance(getActivity()).getStringPref("ProDegreeNamematirc",""));
        ProSDatematirc.setText(SharedPref.getInstance(getActivity()).getStringPref("ProSDatematirc",""));
        ProEDatematirc.setText(SharedPref.getInstance(getActivity()).getStringPref("ProEDatematirc",""));
        ProInstituteInter.setText(SharedPref.getInstance(getActivity()).getStringPref("ProInstituteInter",""));
        ProMarkInter.setText(SharedPref.getInstance(getActivity()).getStringPref("ProMarkInter",""));
        ProSDateInter.setText(SharedPref.getInstance(getActivity()).getStringPref("ProSDateInter",""));
        ProEDateInter.setText(SharedPref.getInstance(getActivity()).getStringPref("ProEDateInter",""));
        ProInstituteBach.setText(SharedPref.getInstance(getActivity()).getStringPref("ProInstituteBach",""));
        ProMarkBach.setText(SharedPref.getInstance(getActivity()).getStringPref("ProMarkBach",""));
        ProSDateBach.setText(SharedPref.getInstance(getActivity()).getStringPref("ProSDateBach",""));
        ProEDateBach.setText(SharedPref.getInstance(getActivity()).getStringPref("ProEDateBach",""));

        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every field is saved even when empty, so clearing a box and saving overwrites
                // the stored value with an empty string.
                SharedPref.getInstance(getActivity()).savePref("ProInstitutematirc",ProInstitutematirc.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("ProDegreeNamematirc", ProDegreeNamematirc.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("ProSDatematirc", ProSDatematirc.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("ProEDatematirc", ProEDatematirc.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("ProInstituteInter", ProInstituteInter.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("ProMarkInter", ProMarkInter.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("ProSDateInter", ProSDateInter.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("ProEDateInter", ProEDateInter.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("ProInstituteBach", ProInstituteBach.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("ProMarkBach", ProMarkBach.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("ProSDateBach", ProSDateBach.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("ProEDateBach", ProEDateBach.getText().toString());
                // Shown after all twelve writes.
                Toast.makeText(getActivity(), "Project Saved...", Toast.LENGTH_SHORT).show();

            }
        });
        return view;
    }

}

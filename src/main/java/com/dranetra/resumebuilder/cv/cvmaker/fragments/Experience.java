/*
 * Uses the same load-and-save pattern for a second form of twelve fields, this time under keys
 * that start with Company. onCreateView binds the views and fills each field from the preference
 * whose key equals the field name. The button's listener then writes every field back. These keys
 * differ from the ach-prefixed keys used by the achievements form, so the two forms do not
 * overwrite each other's stored values. A toast appears both before and after the saves, and the
 * input is never checked.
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

/**
 * Field names and preference keys are identical strings. Renaming a field's key in only the load
 * block or only the save block would read one key and write another, so saved text would no longer
 * come back.
 */
public class Experience extends Fragment {

    /**
     * Each of the three suffix groups (Bach, Inter, matirc) holds two date fields, an institute
     * field, and a Mark or DegreeName field.
     */
    private EditText CompanyEDateBach;
    private EditText CompanySDateBach;
    private EditText CompanyMarkBach;
    private EditText CompanyInstituteBach;
    private EditText CompanyEDateInter;
    private EditText CompanySDateInter;
    private EditText CompanyMarkInter;
    private EditText CompanyInstituteInter;
    private EditText CompanyEDatematirc;
    private EditText CompanySDatematirc;
    private EditText CompanyDegreeNamematirc;
    private EditText CompanyInstitutematirc;
    /**
     * Pressing this button saves the form; the listener is attached in onCreateView.
     */
    private Button btn_signup;

    /**
     * The framework calls this empty constructor when it recreates the fragment, so state must not
     * depend on constructor arguments.
     */
    public Experience(){}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.experience,container,false);

        // Every id must exist in the experience layout. If one is missing, its field stays null
        // and the matching setText call below throws.
        btn_signup = view.findViewById(R.id.btn_signup);
        CompanyInstitutematirc = view.findViewById(R.id.CompanyInstitutematirc);
        CompanyDegreeNamematirc = view.findViewById(R.id.CompanyDegreeNamematirc);
        CompanySDatematirc = view.findViewById(R.id.CompanySDatematirc);
        CompanyEDatematirc = view.findViewById(R.id.CompanyEDatematirc);
        CompanyInstituteInter = view.findViewById(R.id.CompanyInstituteInter);
        CompanyMarkInter = view.findViewById(R.id.CompanyMarkInter);
        CompanySDateInter = view.findViewById(R.id.CompanySDateInter);
        CompanyEDateInter = view.findViewById(R.id.CompanyEDateInter);
        CompanyInstituteBach = view.findViewById(R.id.CompanyInstituteBach);
        CompanyMarkBach = view.findViewById(R.id.CompanyMarkBach);
        CompanySDateBach = view.findViewById(R.id.CompanySDateBach);
        CompanyEDateBach = view.findViewById(R.id.CompanyEDateBach);

        // Each setText call passes an empty default, so keys that were never saved show a blank
        // field rather than stale text from another field.
        CompanyInstitutematirc.setText(SharedPref.getInstance(getActivity()).getStringPref("CompanyInstitutematirc",""));
        CompanyDegreeNamematirc.setText(SharedPref.getInstance(getActivity()).getStringPref("CompanyDegreeNamematirc",""));
        CompanySDatematirc.setText(SharedPref.getInstance(getActivity()).getStringPref("CompanySDatematirc",""));
        CompanyEDatematirc.setText(SharedPref.getInstance(getActivity()).getStringPref("CompanyEDatematirc",""));
        CompanyInstituteInter.setText(SharedPref.getInstance(getActivity()).getStringPref("CompanyInstituteInter",""));
        CompanyMarkInter.setText(SharedPref.getInstance(getActivity()).getStringPref("CompanyMarkInter",""));
        CompanySDateInter.setText(SharedPref.getInstance(getActivity()).getStringPref("CompanySDateInter",""));
        CompanyEDateInter.setText(SharedPref.getInstance(getActivity()).getStringPref("CompanyEDateInter",""));
        CompanyInstituteBach.setText(SharedPref.getInstance(getActivity()).getStringPref("CompanyInstituteBach",""));
        CompanyMarkBach.setText(SharedPref.getInstance(getActivity()).getStringPref("CompanyMarkBach",""));
        CompanySDateBach.setText(SharedPref.getInstance(getActivity()).getStringPref("CompanySDateBach",""));
        CompanyEDateBach.setText(SharedPref.getInstance(getActivity()).getStringPref("CompanyEDateBach",""));

        // Every press writes all twelve keys, including blank ones, so clearing a field and saving
        // stores an empty string for it.
        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This first toast is shown before any value is written. The second toast comes
                // after the twelve savePref calls, so the user sees two messages for each press.
                Toast.makeText(getActivity(),"Experience Saved...",Toast.LENGTH_SHORT).show();

                // getText() is read at click time, so whatever the user typed after the prefill is
                // what gets stored.
                SharedPref.getInstance(getActivity()).savePref("CompanyInstitutematirc", CompanyInstitutematirc.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("CompanyDegreeNamematirc", CompanyDegreeNamematirc.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("CompanySDatematirc", CompanySDatematirc.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("CompanyEDatematirc", CompanyEDatematirc.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("CompanyInstituteInter", CompanyInstituteInter.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("CompanyMarkInter", CompanyMarkInter.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("CompanySDateInter", CompanySDateInter.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("CompanyEDateInter", CompanyEDateInter.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("CompanyInstituteBach", CompanyInstituteBach.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("CompanyMarkBach", CompanyMarkBach.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("CompanySDateBach", CompanySDateBach.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("CompanyEDateBach", CompanyEDateBach.getText().toString());
                // This toast is reached only after all twelve savePref calls have returned.
                Toast.makeText(getActivity(),"Experiences Saved...",Toast.LENGTH_SHORT).show();
            }
        });


        // The field references stay bound to this view until onCreateView runs again and replaces
        // them.
        return view;
    }
}

/*
 * Shows a form of twelve text fields, fills each one from a stored string preference when the view
 * is created, and writes all twelve back when the button is pressed, then shows a short
 * confirmation. Each field's preference key is the same text as its field name. The load in
 * onCreateView and the save in the click listener must use matching keys, or a saved value will
 * not come back on the next visit. No input is checked, so empty fields are saved as empty
 * strings.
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

public class Achivements extends Fragment {

    /**
     * The twelve fields form three groups of four by suffix (Bach, Inter, matirc). They are
     * assigned only in onCreateView, so they hold null until the view exists.
     */
    private EditText achEDateBach;
    private EditText achSDateBach;
    private EditText achMarkBach;
    private EditText achInstituteBach;
    private EditText achEDateInter;
    private EditText achSDateInter;
    private EditText achMarkInter;
    private EditText achInstituteInter;
    private EditText achEDatematirc;
    private EditText achSDatematirc;
    private EditText achDegreeNamematirc;
    private EditText achInstitutematirc;
    /**
     * Its only job in this fragment is to run the save listener set in onCreateView.
     */
    private Button btn_signup;

    /**
     * Public no-argument constructor, which the framework uses when it recreates the fragment, so
     * any setup data has to come in through a Bundle and not through constructor parameters.
     */
    public Achivements(){}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.achivements,container,false);

        // All lookups must finish before the prefill below, because calling setText on a field
        // that is still null throws NullPointerException.
        btn_signup = view.findViewById(R.id.btn_signup);
        achInstitutematirc = view.findViewById(R.id.achInstitutematirc);
        achDegreeNamematirc = view.findViewById(R.id.achDegreeNamematirc);
        achSDatematirc = view.findViewById(R.id.achSDatematirc);
        achEDatematirc = view.findViewById(R.id.achEDatematirc);
        achInstituteInter = view.findViewById(R.id.achInstituteInter);
        achMarkInter = view.findViewById(R.id.achMarkInter);
        achSDateInter = view.findViewById(R.id.achSDateInter);
        achEDateInter = view.findViewById(R.id.achEDateInter);
        achInstituteBach = view.findViewById(R.id.achInstituteBach);
        achMarkBach = view.findViewById(R.id.achMarkBach);
        achSDateBach = view.findViewById(R.id.achSDateBach);
        achEDateBach = view.findViewById(R.id.achEDateBach);

        // Each field gets the value stored under its own key, with an empty default for keys never
        // saved. A first visit shows a blank form, and a later visit shows the last saved text.
        achInstitutematirc.setText(SharedPref.getInstance(getActivity()).getStringPref("achInstitutematirc",""));
        achDegreeNamematirc.setText(SharedPref.getInstance(getActivity()).getStringPref("achDegreeNamematirc",""));
        achSDatematirc.setText(SharedPref.getInstance(getActivity()).getStringPref("achSDatematirc",""));
        achEDatematirc.setText(SharedPref.getInstance(getActivity()).getStringPref("achEDatematirc",""));
        achInstituteInter.setText(SharedPref.getInstance(getActivity()).getStringPref("achInstituteInter",""));
        achMarkInter.setText(SharedPref.getInstance(getActivity()).getStringPref("achMarkInter",""));
        achSDateInter.setText(SharedPref.getInstance(getActivity()).getStringPref("achSDateInter",""));
        achEDateInter.setText(SharedPref.getInstance(getActivity()).getStringPref("achEDateInter",""));
        achInstituteBach.setText(SharedPref.getInstance(getActivity()).getStringPref("achInstituteBach",""));
        achMarkBach.setText(SharedPref.getInstance(getActivity()).getStringPref("achMarkBach",""));
        achSDateBach.setText(SharedPref.getInstance(getActivity()).getStringPref("achSDateBach",""));
        achEDateBach.setText(SharedPref.getInstance(getActivity()).getStringPref("achEDateBach",""));



        // Each press overwrites all twelve keys with the current text, empty fields included, so
        // clearing a field and saving replaces its stored value with an empty string.
        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read when the button is clicked, not when the view is created, so
                // edits made after the prefill are the ones that get saved.
                SharedPref.getInstance(getActivity()).savePref("achInstitutematirc", achInstitutematirc.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("achDegreeNamematirc", achDegreeNamematirc.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("achSDatematirc", achSDatematirc.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("achEDatematirc", achEDatematirc.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("achInstituteInter", achInstituteInter.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("achMarkInter", achMarkInter.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("achSDateInter", achSDateInter.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("achEDateInter", achEDateInter.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("achInstituteBach", achInstituteBach.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("achMarkBach", achMarkBach.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("achSDateBach", achSDateBach.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("achEDateBach",achEDateBach.getText().toString());
                // The confirmation is shown only after all twelve savePref calls have returned.
                Toast.makeText(getActivity(),"Achievements Saved...",Toast.LENGTH_SHORT).show();
            }
        });


        // The field references stay tied to this view until the next onCreateView call assigns
        // them again.
        return view;
    }
}

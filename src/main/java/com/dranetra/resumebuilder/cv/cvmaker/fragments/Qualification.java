/*
 * Shows the qualification section as thirty text boxes (six numbered entries, each with institute,
 * degree, marks, start date and end date), fills every box from the SharedPref store, and writes
 * all of them back when the button is pressed. Each box is tied to one store key that ends in the
 * entry's digit. onCreateView reads with that key and the click handler writes with the same key,
 * so a renamed key on one side breaks the round trip for that box. Nothing here writes to the
 * store until the button is clicked.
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

public class Qualification extends Fragment {

    /**
     * The same digit across these five groups belongs to one qualification entry: qualInstitute2,
     * qualDegreeName2, qualMarks2, qualSDate2 and qualEDate2 together make entry 2.
     */
    private EditText qualInstitute1, qualInstitute2, qualInstitute3, qualInstitute4, qualInstitute5, qualInstitute6;
    private EditText qualDegreeName1, qualDegreeName2, qualDegreeName3, qualDegreeName4, qualDegreeName5, qualDegreeName6;
    private EditText qualMarks1, qualMarks2, qualMarks3, qualMarks4, qualMarks5, qualMarks6;
    private EditText qualSDate1, qualSDate2, qualSDate3, qualSDate4, qualSDate5, qualSDate6;
    private EditText qualEDate1, qualEDate2, qualEDate3, qualEDate4, qualEDate5, qualEDate6;
    /**
     * The click listener set on this button is the only place in the class that writes to the
     * store.
     */
    private Button btn_signup;

    /**
     * Passes false for attachToRoot because the framework adds the returned view to container
     * itself. Attaching it here as well would give the view a parent twice, and Android rejects
     * that with an IllegalStateException.
     */
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.qualification, container, false);

        btn_signup = view.findViewById(R.id.btn_signup);

        // Every lookup has to run before the prefill below. If an id were missing from the layout,
        // findViewById would return null and the matching setText call would throw.
        qualInstitute1 = view.findViewById(R.id.qual_et_in_institute_name1);
        qualInstitute2 = view.findViewById(R.id.qual_et_in_institute_name2);
        qualInstitute3 = view.findViewById(R.id.qual_et_in_institute_name3);
        qualInstitute4 = view.findViewById(R.id.qual_et_in_institute_name4);
        qualInstitute5 = view.findViewById(R.id.qual_et_in_institute_name5);
        qualInstitute6 = view.findViewById(R.id.qual_et_in_institute_name6);

        qualDegreeName1 = view.findViewById(R.id.qual_et_in_degree_name1);
        qualDegreeName2 = view.findViewById(R.id.qual_et_in_degree_name2);
        qualDegreeName3 = view.findViewById(R.id.qual_et_in_degree_name3);
        qualDegreeName4 = view.findViewById(R.id.qual_et_in_degree_name4);
        qualDegreeName5 = view.findViewById(R.id.qual_et_in_degree_name5);
        qualDegreeName6 = view.findViewById(R.id.qual_et_in_degree_name6);

        qualMarks1 = view.findViewById(R.id.qual_et_in_degree_marks1);
        qualMarks2 = view.findViewById(R.id.qual_et_in_degree_marks2);
        qualMarks3 = view.findViewById(R.id.qual_et_in_degree_marks3);
        qualMarks4 = view.findViewById(R.id.qual_et_in_degree_marks4);
        qualMarks5 = view.findViewById(R.id.qual_et_in_degree_marks5);
        qualMarks6 = view.findViewById(R.id.qual_et_in_degree_marks6);

        qualSDate1 = view.findViewById(R.id.qual_et_in_sdate_name1);
        qualSDate2 = view.findViewById(R.id.qual_et_in_sdate_name2);
        qualSDate3 = view.findViewById(R.id.qual_et_in_sdate_name3);
        qualSDate4 = view.findViewById(R.id.qual_et_in_sdate_name4);
        qualSDate5 = view.findViewById(R.id.qual_et_in_sdate_name5);
        qualSDate6 = view.findViewById(R.id.qual_et_in_sdate_name6);

        qualEDate1 = view.findViewById(R.id.qual_et_in_edate_name1);
        qualEDate2 = view.findViewById(R.id.qual_et_in_edate_name2);
        qualEDate3 = view.findViewById(R.id.qual_et_in_edate_name3);
        qualEDate4 = view.findViewById(R.id.qual_et_in_edate_name4);
        qualEDate5 = view.findViewById(R.id.qual_et_in_edate_name5);
        qualEDate6 = view.findViewById(R.id.qual_et_in_edate_name6);

        // Each read passes "" as the fallback, so an entry that was never saved shows as an empty
        // box rather than failing.
        qualInstitute1.setText(SharedPref.getInstance(getActivity()).getStringPref("QInstituteName1",""));
        qualInstitute2.setText(SharedPref.getInstance(getActivity()).getStringPref("QInstituteName2",""));
        qualInstitute3.setText(SharedPref.getInstance(getActivity()).getStringPref("QInstituteName3",""));
        qualInstitute4.setText(SharedPref.getInstance(getActivity()).getStringPref("QInstituteName4",""));
        qualInstitute5.setText(SharedPref.getInstance(getActivity()).getStringPref("QInstituteName5",""));
        qualInstitute6.setText(SharedPref.getInstance(getActivity()).getStringPref("QInstituteName6",""));

        qualDegreeName1.setText(SharedPref.getInstance(getActivity()).getStringPref("QDegreeName1",""));
        qualDegreeName2.setText(SharedPref.getInstance(getActivity()).getStringPref("QDegreeName2",""));
        qualDegreeName3.setText(SharedPref.getInstance(getActivity()).getStringPref("QDegreeName3",""));
        qualDegreeName4.setText(SharedPref.getInstance(getActivity()).getStringPref("QDegreeName4",""));
        qualDegreeName5.setText(SharedPref.getInstance(getActivity()).getStringPref("QDegreeName5",""));
        qualDegreeName6.setText(SharedPref.getInstance(getActivity()).getStringPref("QDegreeName6",""));

        // The marks keys use the prefix QMarksDegree, not QMarks. Any new reader or writer must
        // spell the key the same way, for example QMarksDegree3 for qualMarks3.
        qualMarks1.setText(SharedPref.getInstance(getActivity()).getStringPref("QMarksDegree1",""));
        qualMarks2.setText(SharedPref.getInstance(getActivity()).getStringPref("QMarksDegree2",""));
        qualMarks3.setText(SharedPref.getInstance(getActivity()).getStringPref("QMarksDegree3",""));
        qualMarks4.setText(SharedPref.getInstance(getActivity()).getStringPref("QMarksDegree4",""));
        qualMarks5.setText(SharedPref.getInstance(getActivity()).getStringPref("QMarksDegree5",""));
        qualMarks6.setText(SharedPref.getInstance(getActivity()).getStringPref("QMarksDegree6",""));

        // Start and end dates are kept as whatever text was typed. No parsing or checking happens
        // here, so an end date earlier than its start date is stored unchanged.
        qualSDate1.setText(SharedPref.getInstance(getActivity()).getStringPref("QSDate1",""));
        qualSDate2.setText(SharedPref.getInstance(getActivity()).getStringPref("QSDate2",""));
        qualSDate3.setText(SharedPref.getInstance(getActivity()).getStringPref("QSDate3",""));
        qualSDate4.setText(SharedPref.getInstance(getActivity()).getStringPref("QSDate4",""));
        qualSDate5.setText(SharedPref.getInstance(getActivity()).getStringPref("QSDate5",""));
        qualSDate6.setText(SharedPref.getInstance(getActivity()).getStringPref("QSDate6",""));

        qualEDate1.setText(SharedPref.getInstance(getActivity()).getStringPref("QEDate1",""));
        qualEDate2.setText(SharedPref.getInstance(getActivity()).getStringPref("QEDate2",""));
        qualEDate3.setText(SharedPref.getInstance(getActivity()).getStringPref("QEDate3",""));
        qualEDate4.setText(SharedPref.getInstance(getActivity()).getStringPref("QEDate4",""));
        qualEDate5.setText(SharedPref.getInstance(getActivity()).getStringPref("QEDate5",""));
        qualEDate6.setText(SharedPref.getInstance(getActivity()).getStringPref("QEDate6",""));

        // The handler reads each box at click time, so it saves the current text of all six
        // entries, including ones the user never touched.
        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every box is written, empty ones included. Clearing a box and saving replaces
                // the stored value with an empty string: blanking entry 4's institute stores ""
                // under QInstituteName4.
                SharedPref.getInstance(getActivity()).savePref("QInstituteName1", qualInstitute1.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QInstituteName2", qualInstitute2.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QInstituteName3", qualInstitute3.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QInstituteName4", qualInstitute4.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QInstituteName5", qualInstitute5.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QInstituteName6", qualInstitute6.getText().toString());

                SharedPref.getInstance(getActivity()).savePref("QDegreeName1", qualDegreeName1.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QDegreeName2", qualDegreeName2.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QDegreeName3", qualDegreeName3.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QDegreeName4", qualDegreeName4.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QDegreeName5", qualDegreeName5.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QDegreeName6", qualDegreeName6.getText().toString());

                // Marks are saved as raw text with no numeric check, so "85%" and "A+" are stored
                // the same way.
                SharedPref.getInstance(getActivity()).savePref("QMarksDegree1", qualMarks1.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QMarksDegree2", qualMarks2.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QMarksDegree3", qualMarks3.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QMarksDegree4", qualMarks4.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QMarksDegree5", qualMarks5.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QMarksDegree6", qualMarks6.getText().toString());

                SharedPref.getInstance(getActivity()).savePref("QSDate1", qualSDate1.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QSDate2", qualSDate2.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QSDate3", qualSDate3.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QSDate4", qualSDate4.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QSDate5", qualSDate5.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QSDate6", qualSDate6.getText().toString());

                SharedPref.getInstance(getActivity()).savePref("QEDate1", qualEDate1.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QEDate2", qualEDate2.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QEDate3", qualEDate3.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QEDate4", qualEDate4.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QEDate5", qualEDate5.getText().toString());
                SharedPref.getInstance(getActivity()).savePref("QEDate6", qualEDate6.getText().toString());

                // The toast appears once all thirty savePref calls have returned, without checking
                // whether any of them succeeded.
                Toast.makeText(getActivity(),"Qualification Saved...",Toast.LENGTH_SHORT).show();
            }
        });

        // The returned view carries the bound boxes, and the listener stays attached to its
        // button.
        return view;
    }

}

package com.dranetra.resumebuilder.cv.cvmaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dranetra.resumebuilder.cv.cvmaker.helper.Utils;

/**
 * Dashboard opened by Splash: one button opens the editor, the other the template gallery, where
 * "chose" = 1 lets a tap only ask for the required fields first.
 */
public class MainActivity extends AppCompatActivity {
    private Utils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        utils = new Utils();

        findViewById(R.id.btn_create_resume_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, HostEditNote.class));
            }
        });
        findViewById(R.id.btn_templates_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.openNextActivityWithExtra(MainActivity.this, TemplatesSamples.class, "chose", 1);
            }
        });
    }
}

/*
 * Shows a single capsule's heading and description, taken from the launching intent's extras, in
 * two text views. The window is marked FLAG_SECURE as both flag value and mask, and the back
 * button simply finishes the activity.
 */
package com.alsavia.pscguidance.Home.Capsule;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

public class Capsule_4 extends BaseActivity {

    public String heading;
    public String description;

    public TextView headingTV;
    public TextView descriptionTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule_4);

        headingTV = findViewById(R.id.heading);
        descriptionTV = findViewById(R.id.description);

        // Either extra is null when the launching intent leaves it out.
        heading = getIntent().getStringExtra("heading");
        description = getIntent().getStringExtra("description");

        headingTV.setText(heading);
        descriptionTV.setText(description);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void onClickBack(View view) {
        finish();
    }
}

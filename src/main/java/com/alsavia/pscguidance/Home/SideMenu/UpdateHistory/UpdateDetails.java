/*
 * Shows one release's title, date and feature list: a serialized WhatsNewModel arrives under the
 * "details" extra, its title and date fill two text views, and its features feed a vertical
 * RecyclerView through FeatureAdapter.
 */
package com.alsavia.pscguidance.Home.SideMenu.UpdateHistory;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.whatsnew.FeatureAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.pscguidance.Model.WhatsNewModel;
import com.alsavia.pscguidance.R;

public class UpdateDetails extends AppCompatActivity {

    public WhatsNewModel details;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_details);

        // The "details" extra is required: the cast assumes a WhatsNewModel, and the next lines
        // call its getters without a null check.
        details = (WhatsNewModel) getIntent().getSerializableExtra("details");
        ((TextView)findViewById(R.id.title)).setText(details.getTitle());
        ((TextView)findViewById(R.id.dateTV)).setText(details.getDate());

        RecyclerView recyclerView = findViewById(R.id.featuresRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        FeatureAdapter adapter = new FeatureAdapter(details.getFeatures());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Closes this screen, returning to the activity beneath it.
     */
    public void onClickHome(android.view.View v) {
        finish();
    }
}

/*
 * Shows a preliminary-subjects menu whose layout depends on the "type" extra, then sends the user
 * to a practice test or to learning mode. onCreate reads type once into the field. Both click
 * handlers forward that same value with isPreliminary set to true, so the caller's type reaches
 * the next screen unchanged. The test path is gated by the static Home.preliAttendStatus: only
 * when it is 0 does the practice screen open; otherwise a limit dialog is shown instead.
 */
package com.alsavia.pscguidance.Home.Preliminary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.guidance.ui.home.preliminary.PreliLimitListener;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.Home.Practice.Practice_2;
import com.alsavia.pscguidance.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.pscguidance.R;

public class PreliminarySubjects extends AppCompatActivity {

    public int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra defaults to 10, which matches neither 12 nor 13, so the generic layout
        // is used.
        type = getIntent().getIntExtra("type", 10);

        if (type == 12) {
            setContentView(R.layout.activity_plustwo_preliminary_subjects);
        } else if (type == 13) {
            setContentView(R.layout.activity_degree_preliminary_subjects);
        } else {
            setContentView(R.layout.activity_preliminary_subjects);
        }

        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void onClickBack(View view) {

        finish();
    }

    public void onClickScreenTest(View view) {

        // Read at tap time rather than in onCreate, so a change to the static value made elsewhere
        // takes effect on the next tap.
        if (Home.preliAttendStatus == 0) {
            Intent intent = new Intent(PreliminarySubjects.this, Practice_2.class);
            intent.putExtra("type", type);
            intent.putExtra("isPreliminary", true);
            startActivity(intent);
        } else {

            // Inflated with a null parent because the dialog provides the container; the view is
            // set on the dialog before show.
            View dialogView = LayoutInflater.from(PreliminarySubjects.this).inflate(R.layout.preli_exam_limit_exceeded, null);

            AlertDialog.Builder alert = new AlertDialog.Builder(PreliminarySubjects.this);
            AlertDialog dialog = alert.create();
            dialog.setView(dialogView);

            View preliLimitOkBtn = dialogView.findViewById(R.id.preliLimitOkBtn);
            // The OK button's listener receives both this activity and the dialog instance it was
            // built for.
            preliLimitOkBtn.setOnClickListener(new PreliLimitListener(PreliminarySubjects.this, dialog));
            dialog.show();
        }
    }

    public void onClickLearningMode(View view) {

        Intent intent = new Intent(PreliminarySubjects.this, QuestionAnswer_2.class);
        intent.putExtra("type", type);
        intent.putExtra("isPreliminary", true);
        startActivity(intent);
    }

}

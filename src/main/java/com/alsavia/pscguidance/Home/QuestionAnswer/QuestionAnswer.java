/*
 * Lets the user pick an education level and then opens QuestionAnswer_2 with that level and the
 * type received from the launching intent. Each click handler stores a fixed level code in the
 * field and calls openSubjects, which packs level and type into the intent.
 */
package com.alsavia.pscguidance.Home.QuestionAnswer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

public class QuestionAnswer extends BaseActivity{

    /**
     * Both default to 0 when the intent lacks them. Each click handler overwrites level.
     */
    public int level, type;

    public void onClickHome(View view) {
        finish();
    }

    public void openSubjects(){
        Intent intent = new Intent(this, QuestionAnswer_2.class);
        intent.putExtra("level", level);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public void onClickTenth(View view) {
        level = 5;
        openSubjects();
    }

    public void onClickPlustwo(View view) {
        level = 6;
        openSubjects();
    }

    public void onClickDegree(View view) {
        level = 8;
        openSubjects();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer);

        type = getIntent().getIntExtra("type", 0);
        level = getIntent().getIntExtra("level", 0);

        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        LinearLayout tenth = findViewById(R.id.tenth);
        LinearLayout plustwo = findViewById(R.id.plustwo);
        LinearLayout degree = findViewById(R.id.degree);
    }
}

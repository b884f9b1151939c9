/*
 * Menu screen offering previous questions by year or by subject for the level and type received in
 * the intent. The year button opens PreviousQuestions_2 with listKind 1 and the level. The subject
 * button opens Pq_Sub with listKind 2, the type and the level.
 */
package com.alsavia.pscguidance.Home.PreviousQuestions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

public class PreviousQuestions extends BaseActivity {

    public int listKind, type, level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_previous_questions);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        type = getIntent().getIntExtra("type", 0);
        level = getIntent().getIntExtra("level", 0);
    }

    public void onClickBack(View view) {

        finish();
    }

    public void onClickYear(View view) {

        listKind = 1;

        // Only "id" and "level" are sent; PreviousQuestions_2 reads "isPractice", which is absent
        // here, so it defaults to false.
        Intent intent = new Intent(PreviousQuestions.this, PreviousQuestions_2.class);
        intent.putExtra("id", listKind);
        intent.putExtra("level", level);
        startActivity(intent);
    }

    public void onClickSub(View view) {

        listKind = 2;

        // Pq_Sub uses "type" in its subject request and "level" in its adapter.
        Intent intent = new Intent(PreviousQuestions.this, Pq_Sub.class);
        intent.putExtra("id", listKind);
        intent.putExtra("type", type);
        intent.putExtra("level", level);
        startActivity(intent);
    }

}

/*
 * Lets the user pick a level and whether to browse previous questions by year or by subject, then
 * opens the matching list screen. Each level handler stores a level code and a listKind (1 for
 * year, 2 for subject) in fields and then calls launchList, which reads those fields, so they must
 * be set first. In practice mode the year and subject buttons are hidden and tick views shown, and
 * tapping a level row goes straight to that level's year list. The type and isPractice extras read
 * in onCreate are passed on unchanged.
 */
package com.alsavia.pscguidance.Home.PreviousQuestions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

public class PQLevels extends BaseActivity {

    /**
     * level and listKind are overwritten on every tap; only examType keeps the value from the
     * incoming intent.
     */
    public int level, examType, listKind;
    public boolean practiceMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pq_levels);

        examType = getIntent().getIntExtra("type", 0);

        practiceMode = getIntent().getBooleanExtra("isPractice", false);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Only the practice case changes visibility; otherwise the layout's own defaults stand.
        if (practiceMode) {

            findViewById(R.id.yearTenth).setVisibility(View.GONE);
            findViewById(R.id.subjectTenth).setVisibility(View.GONE);

            findViewById(R.id.yearPlusTwo).setVisibility(View.GONE);
            findViewById(R.id.subjectPlusTwo).setVisibility(View.GONE);

            findViewById(R.id.yearDegree).setVisibility(View.GONE);
            findViewById(R.id.subjectDegree).setVisibility(View.GONE);

            findViewById(R.id.tickTenth).setVisibility(View.VISIBLE);
            findViewById(R.id.tickPlusTwo).setVisibility(View.VISIBLE);
            findViewById(R.id.tickDegree).setVisibility(View.VISIBLE);
        }
    }

    public void onClickHome(View view) {

        finish();
    }

    public void onClickTenth(View view) {

        // Outside practice mode a tap on the level row does nothing, and the separate year and
        // subject buttons do the navigating.
        if (practiceMode) {
            onClickTenthYear(view);
        }
    }

    public void onClickPlusTwo(View view) {

        if (practiceMode) {
            onClickPlustwoYear(view);
        }
    }

    public void onClickDegree(View view) {

        if (practiceMode) {
            onClickDegreeYear(view);
        }
    }

    public void onClickTenthYear(View view) {

        level = 5;
        listKind = 1;
        launchList();
    }

    public void onClickTenthSub(View view) {

        level = 5;
        listKind = 2;
        launchList();
    }

    public void onClickPlustwoYear(View view) {

        level = 6;
        listKind = 1;
        launchList();
    }

    public void onClickPlustwoSub(View view) {

        level = 6;
        listKind = 2;
        launchList();
    }

    public void onClickDegreeYear(View view) {

        level = 8;
        listKind = 1;
        launchList();
    }

    public void onClickDegreeSub(View view) {

        level = 8;
        listKind = 2;
        launchList();
    }

    public void launchList() {

        Intent intent;

        // Any listKind other than 2 opens the year list, e.g. onClickDegreeYear sets level 8 and
        // listKind 1 and so opens PreviousQuestions_2 with level 8.
        if (listKind == 2) {
            intent = new Intent(PQLevels.this, Pq_Sub.class);
        } else {
            intent = new Intent(PQLevels.this, PreviousQuestions_2.class);
        }

        intent.putExtra("level", level);
        intent.putExtra("type", examType);
        // listKind is sent under the key "id".
        intent.putExtra("id", listKind);
        intent.putExtra("isPractice", practiceMode);
        startActivity(intent);
    }
}

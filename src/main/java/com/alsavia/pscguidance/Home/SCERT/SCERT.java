/*
 * Lets the user pick a class from 5 to 10. Each click handler stores its number in selectedClass
 * and calls openSubjects, which starts SCERT_2 with that class as "cls" and the "type" value this
 * screen was opened with.
 */
package com.alsavia.pscguidance.Home.SCERT;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

public class SCERT extends BaseActivity {
    /**
     * This stays 0 until a handler runs, and openSubjects reads it, so each handler must set it
     * before calling openSubjects.
     */
    public int selectedClass;
    public int courseType;

    public void onClickFifth(View view) {
        selectedClass = 5;
        openSubjects();
    }

    public void onClickSixth(View view) {
        selectedClass = 6;
        openSubjects();
    }

    public void onClickSeventh(View view) {
        selectedClass = 7;
        openSubjects();
    }

    public void onClickEighth(View view) {
        selectedClass = 8;
        openSubjects();
    }

    public void onClickNineth(View view) {
        selectedClass = 9;
        openSubjects();
    }

    public void onClickTenth(View view) {
        selectedClass = 10;
        openSubjects();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scert);

        LinearLayout first = findViewById(R.id.fifth);
        LinearLayout second = findViewById(R.id.sixth);
        LinearLayout third = findViewById(R.id.seventh);
        LinearLayout fourth = findViewById(R.id.eighth);
        LinearLayout fifth = findViewById(R.id.nineth);
        LinearLayout sixth = findViewById(R.id.tenth);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // This defaults to 0 when no "type" extra was sent; it is read once here and forwarded
        // unchanged on every click.
        courseType = getIntent().getIntExtra("type",0);
    }

    public void openSubjects() {
        // The class and type go under the keys that SCERT_2 reads back with getIntExtra.
        Intent i = new Intent(this, SCERT_2.class);
        i.putExtra("cls", selectedClass);
        i.putExtra("type", courseType);
        startActivity(i);
    }

    public void onClickHome(View view) {
        finish();
    }
}

/*
 * Shows a popup window where the user types an issue. IssueSubmitListener submits it with the
 * stored user id and the type from the launching intent, and IssueApi's callbacks report the
 * outcome. The window is sized to a share of the screen instead of filling it.
 */
package com.alsavia.pscguidance;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.core.api.CancelClickListener;
import app.core.api.IssueSubmitListener;
import app.home.IssueApi;

public class ExamPopup extends BaseActivity implements IssueApi.IssueListener {
    public Button doneButton, cancelButton;
    public IssueApi presenter;
    public int conId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_popup);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Both extras are 0 when the launching intent lacks them.
        conId = getIntent().getIntExtra("con_id", 0);
        int type = getIntent().getIntExtra("type", 0);
        EditText issue = findViewById(R.id.issue);
        doneButton = findViewById(R.id.done);
        cancelButton = findViewById(R.id.cancel);
        presenter = new IssueApi();
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // This is 0 when no user id has been stored.
        int userId = sp.getInt("user_id", 0);

        // Sizes the window to 80% of the width and 40% of the height; on a 1080 by 2400 pixel
        // display that is 864 by 960.
        getWindow().setLayout((int) (width * .8), (int) (height * .4));

        doneButton.setOnClickListener(new IssueSubmitListener(this, issue, userId, type));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }


    @Override
    public void onIssueSuccess(String message) {
        // Success shows the message and closes the popup. onIssueError only shows the message and
        // keeps the popup open, so the user can try again.
        Toast.makeText(ExamPopup.this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onIssueError(String message) {
        Toast.makeText(ExamPopup.this, message, Toast.LENGTH_SHORT).show();
    }
}

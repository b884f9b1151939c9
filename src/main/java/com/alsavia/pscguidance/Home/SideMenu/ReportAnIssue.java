/*
 * Lets the user type a problem and submit it through IssueApi, with this activity as the listener.
 * On success the returned text shows as a toast and the screen closes. On error the error text
 * shows and the screen stays open with the typed text still there.
 */
package com.alsavia.pscguidance.Home.SideMenu;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

import app.home.IssueApi;

/**
 * Sends an issue about the app (type 0, no question) through Question/question_issue_report.
 */
public class ReportAnIssue extends BaseActivity implements IssueApi.IssueListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_an_issue);
        EditText issue = findViewById(R.id.issue_text);
        // Read once at creation; 0 when the preference holds no user_id.
        int userId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("user_id", 0);
        // The issue text is read when the button is pressed, not when the screen opens.
        findViewById(R.id.submit).setOnClickListener(v ->
                new IssueApi().loadIssue(this, userId, 0, 0, issue.getText().toString()));
    }

    @Override
    public void onIssueSuccess(String result) {
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onIssueError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}

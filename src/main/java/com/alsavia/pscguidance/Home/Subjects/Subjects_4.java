/*
 * Displays one uploaded document inside a WebView. onCreate reads the "is_study" flag and
 * "file_name", enables JavaScript and built-in zoom, secures the window, installs a WebLoadClient
 * for this activity, and loads the document through an embedded viewer address. The flag picks the
 * study_materials folder or the notes folder.
 */
package com.alsavia.pscguidance.Home.Subjects;

import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.webview.WebLoadClient;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

public class Subjects_4 extends BaseActivity {

    public WebView webView;
    public String fileName;
    public ProgressBar progressBar;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects_4);

        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);

        webView = findViewById(R.id.webView);

        // Defaults to false, so without the extra the file is looked up among notes.
        boolean isStudy = getIntent().getBooleanExtra("is_study", false);
        fileName = getIntent().getStringExtra("file_name");
        getIntent().getStringExtra("heading");

        webView.getSettings().setJavaScriptEnabled(true);
        // Built-in zoom lets the user pinch to zoom the rendered document.
        webView.getSettings().setBuiltInZoomControls(true);
        Window window = Subjects_4.this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        webView.setWebViewClient(new WebLoadClient(this));

        // the uploaded file is shown through the Google Docs viewer; the file name is encoded in
        // its path, and the whole address in the viewer's url parameter
        String filePath = "https://files.example/my/uploads/" + (isStudy ? "study_materials/" : "notes/") + Uri.encode(fileName);
        // E.g. "a b.pdf" becomes a%20b.pdf in the path, and encoding the whole path again turns
        // that into a%2520b.pdf inside the parameter; the # fragment is appended after encoding,
        // so it stays on the viewer address.
        String url = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(filePath) + "#toolbar=0&navpanes=0&scrollbar=0";
        webView.loadUrl(url);
    }

    /**
     * Closes the viewer and returns to the notes list beneath it.
     */
    public void onClickSubjects_3(android.view.View v) {
        finish();
    }
}

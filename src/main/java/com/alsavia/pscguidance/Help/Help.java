/*
 * Loads the help URL from string resources into a WebView whose HelpWebViewClient receives this
 * activity, giving it access to the public progress bar.
 */
package com.alsavia.pscguidance.Help;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

import app.help.HelpWebViewClient;

/**
 * The help page in a WebView; the progress bar shows until it has loaded.
 */
public class Help extends BaseActivity {
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        // The bar is looked up before the client is built and the page starts loading, so it is
        // already set when the client first reaches it.
        progressBar = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new HelpWebViewClient(this));
        webView.loadUrl(getString(R.string.help_url));
    }
}

/*
 * Loads the terms address from resources into a WebView whose client is given this activity.
 */
package com.alsavia.pscguidance.Home.SideMenu;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

import app.ui.sidemenu.TermsWebViewClient;

/**
 * The terms and privacy page in a WebView; the progress bar shows until it has loaded.
 */
public class TermsAndPrivacy extends BaseActivity {
    /**
     * Public, and set in onCreate before the client is attached and the page starts loading, so it
     * is already in place for the client.
     */
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        progressBar = findViewById(R.id.progressBar);
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new TermsWebViewClient(this));
        webView.loadUrl(getString(R.string.terms_url));
    }
}

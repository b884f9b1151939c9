package app.ui.sidemenu;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alsavia.pscguidance.Home.SideMenu.TermsAndPrivacy;

/**
 * Hides the owning screen's progress bar once a loaded page reports content. screen.progressBar
 * must already be set.
 */
public class TermsWebViewClient extends WebViewClient {
    public final TermsAndPrivacy screen;

    public TermsWebViewClient(TermsAndPrivacy screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Keep reloading until the page actually has content
        if (view.getContentHeight() > 0)
            screen.progressBar.setVisibility(View.GONE);
        else
            view.reload();
    }
}

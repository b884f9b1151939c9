package app.ui.sidemenu;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alsavia.pscguidance.Home.SideMenu.TermsAndPrivacy;

/**
 * Hides the owning screen's progress bar once a loaded page reports content, or once three
 * reloads have come back blank. screen.progressBar must already be set.
 */
public class TermsWebViewClient extends WebViewClient {
    public final TermsAndPrivacy screen;
    /** Reloads of a blank page so far; after three the page is shown as it is. */
    public int reloads;

    public TermsWebViewClient(TermsAndPrivacy screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Reload a page without content, at most three times
        if (view.getContentHeight() > 0 || reloads == 3)
            screen.progressBar.setVisibility(View.GONE);
        else {
            reloads++;
            view.reload();
        }
    }
}

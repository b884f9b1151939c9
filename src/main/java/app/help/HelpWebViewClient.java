package app.help;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alsavia.pscguidance.Help.Help;

public class HelpWebViewClient extends WebViewClient {
    public final Help help;
    /** Reloads of a blank page so far; after three the page is shown as it is. */
    public int reloads;

    public HelpWebViewClient(Help help) {
        this.help = help;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A page with zero content height counts as not loaded. A page that stays empty is
        // reloaded three times at most; then the progress bar goes.
        if (view.getContentHeight() > 0 || reloads == 3) {
            help.progressBar.setVisibility(View.GONE);
        }
        else {
            reloads++;
            view.reload();
        }
    }
}

package app.help;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alsavia.pscguidance.Help.Help;

public class HelpWebViewClient extends WebViewClient {
    public final Help help;

    public HelpWebViewClient(Help help) {
        this.help = help;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A page with zero content height counts as not loaded. A page that stays empty reloads on
        // every finish, and the progress bar stays visible.
        if (view.getContentHeight() > 0) {
            help.progressBar.setVisibility(View.GONE);
        }
        else {
            view.reload();
        }
    }
}

package app.webview;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alsavia.pscguidance.Home.Subjects.Subjects_4;

/**
 * Shows the loaded document only once it has real content; until then the progress bar stays up.
 */
public class WebLoadClient extends WebViewClient {
  
  public final Subjects_4 subjects;
  /** Reloads of a blank load so far; after three the progress bar goes. */
  public int reloads;

  public WebLoadClient(Subjects_4 subjects) {
    this.subjects = subjects;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // A finished page with zero content height counts as a blank load and is reloaded, at most
    // three times, which calls this method again.
    if(view.getContentHeight() > 0){
      subjects.progressBar.setVisibility(View.GONE);
      // hides the viewer's toolbar buttons before the page is shown
      subjects.webView.loadUrl("javascript:(function() { document.getElementsByClassName('ndfHFb-c4YZDc-GSQQnc-LgbsSe ndfHFb-c4YZDc-to915-LgbsSe VIpgJd-TzA9Ye-eEGnhe ndfHFb-c4YZDc-LgbsSe')[0].style.display='none'; })()");
      subjects.webView.setVisibility(View.VISIBLE);
    }else if(reloads < 3){
      reloads++;
      view.reload();
    }else subjects.progressBar.setVisibility(View.GONE);
  }
}

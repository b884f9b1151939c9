/*
 * Builds the store address from the running app's package name, so the same listener works under
 * any application id. It tries the market scheme first. When no app handles that scheme,
 * startActivity throws ActivityNotFoundException and the https store page opens instead.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page, in the store app when one is installed, else in the browser.
 */
public class ForceUpdateClickListener implements View.OnClickListener {
    public final ForceUpdateDialog dialog;

    public ForceUpdateClickListener(ForceUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The context is fetched through ForceUpdateDialog.contextOf on each use, so the dialog
        // must have one when clicked.
        String packageName = ForceUpdateDialog.contextOf(dialog).getPackageName();
        try {
            ForceUpdateDialog.contextOf(dialog).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            ForceUpdateDialog.contextOf(dialog).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}

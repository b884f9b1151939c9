/*
 * Click handler on Home that opens the video link from the home reply in the YouTube app, or shows
 * a toast when there is no link.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.Model.HomeResponse;

public class AllKeralaVideoClickListener implements View.OnClickListener {
    public final Home home;
    public final HomeResponse response;

    public AllKeralaVideoClickListener(Home home, HomeResponse response) {
        this.home = home;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats both null and an empty string as no link, so either one goes to
        // the toast branch.
        if (!TextUtils.isEmpty(response.getAllkerala_link())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.getAllkerala_link()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setPackage limits the view intent to that one package, so no browser or other app is
            // offered for the link.
            intent.setPackage("com.google.android.youtube");
            home.startActivity(intent);
        } else {
            Toast.makeText(home.getApplicationContext(), "Something wrong while loading the video", Toast.LENGTH_SHORT).show();
        }
    }
}

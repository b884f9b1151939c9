/*
 * Click handler for one banner page that opens the banner's link through a plain view intent,
 * started from the adapter's context.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.alsavia.pscguidance.Model.HomeBanner;

public class BannerClickListener implements View.OnClickListener {
    public final BannerPagerAdapter pager;

    public final HomeBanner banner;

    public BannerClickListener(BannerPagerAdapter pager, HomeBanner banner) {
        this.pager = pager;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        String url = banner.getLink();
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Only null counts as missing, so an empty link string is still parsed and passed on to
        // startActivity.
        if (url != null) {
            i.setData(Uri.parse(url));
            this.pager.context.startActivity(i);
        }
        else {
            Toast.makeText(pager.context, "Empty Link", Toast.LENGTH_SHORT).show();
        }
    }
}

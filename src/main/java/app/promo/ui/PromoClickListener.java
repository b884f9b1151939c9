/*
 * Opens the video screen for one promo, passing its id, video URL, heading, description and
 * thumbnail name as intent extras under fixed keys.
 */
package app.promo.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.Videos.Videos2;
import com.alsavia.pscguidance.Model.PromoResult;

public class PromoClickListener implements View.OnClickListener {

    public final PromoAdapter adapter;
    public final PromoResult promo;

    public PromoClickListener(PromoAdapter adapter, PromoResult promo) {
        this.adapter = adapter;
        this.promo = promo;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Videos2.class);
        // These key strings are the contract with the video screen, which must read the same
        // names.
        intent.putExtra("id", promo.getId());
        intent.putExtra("video_url", promo.getVideo_url());
        intent.putExtra("heading", promo.getHeading());
        intent.putExtra("description", promo.getDescription());
        intent.putExtra("thumbnail", promo.getThumbnail());
        adapter.context.startActivity(intent);
    }
}

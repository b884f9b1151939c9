/*
 * Pager adapter for the home banners. For each page it inflates pager_item, loads the banner image
 * from a fixed base address plus the banner's image name through Picasso, and adds the page to the
 * container itself. Each page gets a BannerClickListener holding this adapter and that banner, and
 * the listener reads this adapter's context to start activities, so that context has to stay valid
 * while pages exist.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alsavia.pscguidance.Model.HomeBanner;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

import app.util.CommonUtils;
import com.squareup.picasso.Picasso;

public class BannerPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<HomeBanner> banners;

    public BannerPagerAdapter(Context context, ArrayList<HomeBanner> banners, String BannerURL) {
        this.context = context;
        this.banners = banners;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the match; the
        // cast expects the root of pager_item to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View viewLayout = this.inflater.inflate(R.layout.pager_item, container, false);

        ImageView imageView = viewLayout.findViewById(R.id.imageView);
        HomeBanner banner = this.banners.get(position);
        // With null as the Picasso callback, a failed or finished load is not reported anywhere.
        Picasso.get().load(CommonUtils.newStringBuilder("https://banners.example/my/uploads/banner/").append(banner.getImage()).toString()).into(imageView, null);

        viewLayout.setOnClickListener(new BannerClickListener(this, banner));

        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}

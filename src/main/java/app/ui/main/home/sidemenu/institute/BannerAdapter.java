/*
 * Feeds a pager with institute banners. Each page is a new center-cropped ImageView filled by
 * Picasso, added to the container when created and removed when destroyed.
 */
package app.ui.main.home.sidemenu.institute;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.alsavia.pscguidance.Model.MyInsti_Banner;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One page per institute banner, each an image from the banner uploads folder.
 */
public class BannerAdapter extends PagerAdapter {

    public Context context;
    /**
     * getCount reads this list's size on every call, so after the list changes, refresh must be
     * called for the pager to see the new count.
     */
    public ArrayList<MyInsti_Banner> banners;

    public BannerAdapter(Context context, ArrayList<MyInsti_Banner> banners) {
        this.context = context;
        this.banners = banners;
    }

    /** Redraws the pages after the banner list was replaced. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the ImageView itself, so an identity
        // check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image loads asynchronously, so the page appears first and fills in when the download
        // finishes.
        Picasso.get().load("https://cdn.example/my/uploads/banner/" + banners.get(position).getImage())
                .into(imageView, null);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

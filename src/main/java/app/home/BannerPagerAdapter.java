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

import c.b.a.a.a_2;
import c.l.a.F;

/**
 * Pager adapter for home banners. Each page is one inflated pager_item.
 */
public class BannerPagerAdapter extends b.C.a.a_2 {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<HomeBanner> banners;

    /**
     * BannerURL is not stored; image addresses use the fixed prefix below.
     */
    public BannerPagerAdapter(Context context, ArrayList<HomeBanner> banners, String BannerURL) {
        this.context = context;
        this.banners = banners;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int a() {
        return this.banners.size();
    }

    @Override
    public boolean a(View view, Object object) {
        // The cast means the pager_item root must be a LinearLayout, or this throws
        // ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object a(ViewGroup container, int position) {
        View viewLayout = this.inflater.inflate(R.layout.pager_item, container, false);

        ImageView imageView = viewLayout.findViewById(R.id.imageView);
        HomeBanner banner = this.banners.get(position);
        // The image name is appended to a fixed prefix to build its address.
        F.a().a(a_2.a("https://banners.example/my/uploads/banner/").append(banner.getImage()).toString()).a(imageView, null);

        viewLayout.setOnClickListener(new BannerClickListener(this, banner));

        // The inflated view is returned as the page key, and the removal method below casts it
        // back to LinearLayout.
        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}

/*
 * One screen serves both gallery levels: onCreate sets up an empty two-column grid, then
 * GalleryLoader fetches either the institute's albums or one album's images and answers through
 * onGalleryLoaded or onFailure. Both callbacks report problems with short toasts.
 */
package com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Gallery;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.home.sidemenu.institute.gallery.GalleryAdapter;
import app.ui.main.home.sidemenu.institute.gallery.GalleryLoader;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.Model.MyInsti_GalleryResult;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The institute's gallery: its albums in a two-column grid; with "album_id", that album's images.
 */
public class Myinsti_Gallery extends BaseActivity implements GalleryLoader.Listener {

    public GalleryAdapter galleryAdapter;

    @Override
    public void onGalleryLoaded(List<MyInsti_GalleryResult> results) {
        // On null results the empty list stays and a toast is shown.
        if (results != null) {
            // The adapter's list is replaced by a copy and redrawn whole.
            galleryAdapter.items = new ArrayList<>(results);
            galleryAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "Server not responding...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__gallery);
        galleryAdapter = new GalleryAdapter(this, new ArrayList<MyInsti_GalleryResult>());
        RecyclerView galleryView = findViewById(R.id.galleryRV);
        // Two columns are used for albums and images alike.
        galleryView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        galleryView.setAdapter(galleryAdapter);

        int albumId = getIntent().getIntExtra("album_id", 0);
        // A missing extra reads as 0, which selects the album list, so 0 cannot name an album; any
        // other id, such as 12, loads that album's images.
        if (albumId == 0) {
            // The institute id also defaults to 0 when nothing is stored.
            GalleryLoader.loadAlbums(this, getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0));
        } else {
            GalleryLoader.loadImages(this, albumId);
        }
    }
}

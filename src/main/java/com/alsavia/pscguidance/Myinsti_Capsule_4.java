/*
 * Shows a capsule image on a screen that cannot be captured. Picasso loads it from a fixed uploads
 * path joined with the "file_name" extra.
 */
package com.alsavia.pscguidance;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class Myinsti_Capsule_4 extends BaseActivity {


    public ImageView capsuleImage;
    public String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__capsule_4);
        capsuleImage = findViewById(R.id.image);
        fileName = getIntent().getStringExtra("file_name");
        Log.e("TAG", "onClick: file_name of capsule: " + fileName);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // The file name is appended as is, so a missing extra puts the text "null" into the path.
        // No callback is given, so load failures go unreported.
        Picasso.get().load("https://files.example/my/uploads/institutes/capsules/" + fileName).into(capsuleImage, null);
    }
}

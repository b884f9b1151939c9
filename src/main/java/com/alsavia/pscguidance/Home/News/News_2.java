/*
 * Displays one news item whose title, description, author and image file name arrive as intent
 * extras. Only the image is fetched: Picasso loads it from a fixed uploads path with the file name
 * appended.
 */
package com.alsavia.pscguidance.Home.News;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.R;

public class News_2 extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_2);
        String title=getIntent().getStringExtra("title");
        String des=getIntent().getStringExtra("description");
        String img=getIntent().getStringExtra("image");
        String auth=getIntent().getStringExtra("author");
        int id=getIntent().getIntExtra("id",0);

        TextView titleTV=findViewById(R.id.title);
        TextView desTV=findViewById(R.id.description);
        TextView authTV=findViewById(R.id.author);
        ImageView image=findViewById(R.id.image);

        titleTV.setText(title);
        desTV.setText(des);
        authTV.setText(auth);

        // FLAG_SECURE blocks screenshots and keeps the content out of non-secure displays such as
        // the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Plain concatenation turns a null image extra into the text null at the end of the URL.
        String imgUrl = "https://learning-portal.example/my/uploads/news/" + img;
        Picasso.get().load(imgUrl).into(image, null);

    }

    /**
     * Bound from the layout; closes this screen and returns to whichever activity started it.
     */
    public void onClickHome(View view) {
        finish();
    }
}

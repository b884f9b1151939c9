/*
 * Shows one notification that arrives as a serializable NotificationModel extra. Each time this
 * screen opens it lowers the unread count in the notif preferences by one. The image URL is the
 * url extra with the model's image name appended, and no image is loaded when the model has none.
 */
package com.alsavia.pscguidance.Home.Notifications;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import app.util.CommonUtils;

import com.alsavia.pscguidance.BaseActivity;
import com.alsavia.pscguidance.Model.NotificationModel;
import com.alsavia.pscguidance.R;

public class NotificationDetails extends BaseActivity {
    public NotificationModel notif;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        SharedPreferences pref = getSharedPreferences("notif", MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        int count = pref.getInt("count", 0);
        // Clamps at zero so the stored count never goes negative; for example 3 becomes 2 and 0
        // stays 0.
        if (count > 0) count--;
        else count = 0;
        edit.putInt("count", count);
        // apply writes in the background, so another screen that reads the count straight away may
        // still see the old value.
        edit.apply();
        notif = (NotificationModel) getIntent().getSerializableExtra("notification");
        TextView heading = findViewById(R.id.titleTV);
        heading.setText(notif.getTitle());
        TextView details = findViewById(R.id.detailsTV);
        details.setText(notif.getMessage());

        String url = getIntent().getStringExtra("url");
        ImageView imageView = findViewById(R.id.imageNews);
        // With no image name, the ImageView keeps whatever the layout gives it.
        if (notif.getImage() != null) {
            String news = CommonUtils.newStringBuilder(url)
                    .append(notif.getImage())
                    .toString();
            Picasso.get().load(news).into(imageView, null);
        }

    }

    public void onClickHome(View view) {
        finish();
    }
}

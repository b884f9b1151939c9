/*
 * A dialog that shows what's new: the title and date from WhatsNewModel at the top and the model's
 * features in a vertical RecyclerView through FeatureAdapter. Back presses and taps outside do not
 * close it. Only the "got it" text and the close icon close it, through listeners that call
 * dismiss.
 */
package app.whatsnew;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Model.WhatsNewModel;
import com.alsavia.pscguidance.R;

public class WhatsNewDialog extends Dialog {
    public Context context;
    public WhatsNewModel model;

    public WhatsNewDialog(Context context, WhatsNewModel model) {
        super(context);
        this.context = context;
        this.model = model;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.whats_new);
        setCanceledOnTouchOutside(false);
        // Together with the line above, this leaves the two click listeners as the only ways to
        // close the dialog.
        setCancelable(false);

        TextView versionTV = findViewById(R.id.versionTV);
        TextView dateTV = findViewById(R.id.dateTV);
        // The model's title goes into the view named versionTV.
        versionTV.setText(model.getTitle());
        dateTV.setText(model.getDate());

        final RecyclerView featuresRV = findViewById(R.id.featuresRV);
        featuresRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        featuresRV.setAdapter(new FeatureAdapter(model.getFeatures()));

        TextView gotItTV = findViewById(R.id.gotItTV);
        gotItTV.setOnClickListener(new GotItClickListener(this));

        ImageView close = findViewById(R.id.close);
        close.setOnClickListener(new CloseClickListener(this));
    }
}

/*
 * Update prompt that cannot be closed by an outside touch or the back key. It shows the
 * update_title text filled with the app name, and hands the update button to
 * ForceUpdateClickListener. contextOf gives out the context stored at construction.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.alsavia.pscguidance.R;

public class ForceUpdateDialog extends Dialog {
    public Context context;

    public ForceUpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    public static Context contextOf(ForceUpdateDialog dialog) {
        return dialog.context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.force_update);
        setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        TextView appName = findViewById(R.id.appNameTV);
        // String.format uses update_title as the pattern and app_name as its only argument.
        String title = String.format(context.getResources().getString(R.string.update_title), context.getResources().getString(R.string.app_name));
        appName.setText(title);
        Button updateButton = findViewById(R.id.update);
        updateButton.setOnClickListener(new ForceUpdateClickListener(this));
    }
}

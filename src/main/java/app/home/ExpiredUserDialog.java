/*
 * Modal notice built on an activity and shown from the expired_user layout. Outside touches and
 * the back key cannot close it, so its OK button, which also finishes that activity, is how it
 * closes.
 */
package app.home;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.alsavia.pscguidance.R;

public class ExpiredUserDialog extends Dialog {
    public Activity activity;

    public ExpiredUserDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Static accessor that the OK listener uses to reach the activity it finishes.
     */
    public static Activity activityOf(ExpiredUserDialog dialog) {
        return dialog.activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expired_user); // Set the layout file
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView okBtnTV = findViewById(R.id.okBtn);
        okBtnTV.setOnClickListener(new ExpiredDialogOkListener(this));
    }
}

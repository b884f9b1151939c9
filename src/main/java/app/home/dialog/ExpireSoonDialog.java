/*
 * Shows a dialog with no title and no default background that displays an expiry date. It has a
 * call button that hands the stored phone number to CallClickListener and a remind-later button
 * that closes the dialog through DismissClickListener. Both listeners keep a reference to the
 * dialog, and CallClickListener reads its fields through the static accessors.
 */
package app.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.alsavia.pscguidance.R;

public class ExpireSoonDialog extends Dialog {
    public Context context;
    public String phone;
    public String expiryDate;

    public ExpireSoonDialog(Context context, String phone, String expiryDate) {
        super(context);
        this.context = context;
        this.phone = phone;
        this.expiryDate = expiryDate;
    }

    public static String phoneOf(ExpireSoonDialog dialog) { return dialog.phone; }
    public static Context contextOf(ExpireSoonDialog dialog) { return dialog.context; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView; requesting it afterwards
        // makes the framework throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.expire_soon);
        Window window = getWindow();
        // Clearing the default dialog background leaves only the inflated layout drawn.
        if (window != null)
            window.setBackgroundDrawableResource(android.R.color.transparent);

        findViewById(R.id.callInstitute).setOnClickListener(new CallClickListener(this));
        ((TextView) findViewById(R.id.expiryDate)).setText(expiryDate);
        findViewById(R.id.remindLater).setOnClickListener(new DismissClickListener(this));
    }
}

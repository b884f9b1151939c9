/*
 * Shows a dialog that asks the user to confirm a phone number before an OTP is requested. onCreate
 * sets the layout, fills the message from the txt_verify_number format string and creates the
 * OtpService. It then wires the close and confirm buttons. The confirm listener uses this dialog's
 * service, listener and number to call sendOtp, then dismisses the dialog.
 */
package app.otp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alsavia.pscguidance.R;

public class CallRequestDialog extends Dialog {


    /**
     * Null until onCreate runs; ConfirmClickListener reads it.
     */
    public OtpService otpService;
    public Context context;
    public String phoneNumber;
    public OtpService.OtpListener listener;

    /**
     * The number is stored as given, then both shown in the message and sent with the request.
     */
    public CallRequestDialog(Context context, String phoneNumberFull, OtpService.OtpListener listener) {
        super(context);
        this.context = context;
        phoneNumber = phoneNumberFull;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_request_dialog);
        otpService = new OtpService();
        ImageButton btnClose = findViewById(R.id.close);
        btnClose.setOnClickListener(new CloseClickListener(this));
        TextView textView = findViewById(R.id.text1);
        textView.setText(String.format(context.getResources().getString(R.string.txt_verify_number), phoneNumber));
        Button confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(new ConfirmClickListener(this));
    }

}

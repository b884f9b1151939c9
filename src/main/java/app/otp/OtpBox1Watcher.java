/*
 * TextWatcher that moves focus forward once its box holds exactly one character. The public
 * constructor aims box 1 at otpBox2. The package-private constructor lets the subclasses choose
 * another target box.
 */
package app.otp;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.alsavia.pscguidance.Otp.Otp;

/**
 * Moves the focus to the next box once this box holds its digit; this one watches box 1.
 */
public class OtpBox1Watcher implements TextWatcher {

    public final EditText nextBox;

    public OtpBox1Watcher(Otp otp) {
        this(otp.otpBox2);
    }

    OtpBox1Watcher(EditText nextBox) {
        this.nextBox = nextBox;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Exactly one character is needed, so clearing the box (length 0) leaves focus where it
        // is.
        if (s.length() == 1) {
            nextBox.requestFocus();
        }
    }
}

// Stand-in for the KaTeX MathView library view: shows the formula's source text as plain text (no KaTeX rendering).
package katex.hourglass.in.mathlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView here; the library's MathView is a WebView.
 */
public class MathView extends TextView {

    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given text (KaTeX/HTML source) as it is. */
    public void setDisplayText(String text) {
        setText(text);
    }
}

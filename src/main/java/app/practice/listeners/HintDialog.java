/*
 * Dialog that stores the hint data at construction and fills the hint_dialog layout in onCreate.
 * isFormula decides which of the two text views stays visible, and exactly one always does. The
 * image view shows a Picasso load from the question upload folder, or is hidden when no image name
 * is given.
 */
package app.practice.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsavia.pscguidance.R;
import com.squareup.picasso.Picasso;

import katex.hourglass.in.mathlib.MathView;

/**
 * A question's hint: its description (in the formula view when the question is a formula) and
 * its solution image when it has one.
 */
public class HintDialog extends Dialog {
    public final String description;
    public final String hintImage;
    public final boolean isFormula;

    public HintDialog(Context context, String description, String hintImage, boolean isFormula) {
        super(context);
        this.description = description;
        this.hintImage = hintImage;
        this.isFormula = isFormula;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hint_dialog);
        TextView hintText = findViewById(R.id.hintText);
        MathView hintMath = findViewById(R.id.hintMath);
        ImageView hintImageView = findViewById(R.id.hintImage);
        // A null description becomes empty text, so neither view ever receives null.
        String text = description == null ? "" : description;
        if (isFormula) {
            hintText.setVisibility(View.GONE);
            hintMath.setDisplayText(text);
        } else {
            hintMath.setVisibility(View.GONE);
            // Plain hints are parsed as HTML, so markup in the description is rendered instead of
            // shown as text.
            hintText.setText(Html.fromHtml(text));
        }
        // Null and empty names both count as no image. Otherwise the name is appended to the fixed
        // base path.
        if (hintImage != null && hintImage.length() > 0) {
            Picasso.get().load("https://content.example/my/uploads/question/" + hintImage).into(hintImageView, null);
        } else {
            hintImageView.setVisibility(View.GONE);
        }
    }
}

/*
 * Maps the indicator's left and right arrow slots to the app's drawable resources, as constant
 * resource ids.
 */
package app.widgets.arrowindicator.library;

import com.alsavia.pscguidance.R;

/** The indicator's default arrow images. */
public class ArrowIcons {
    public static final int ic_arrow_left = R.drawable.left;
    public static final int ic_arrow_right = R.drawable.right;
}

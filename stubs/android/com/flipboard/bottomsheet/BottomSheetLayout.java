// Stand-in for Flipboard's BottomSheetLayout: a frame whose content is its first child and whose sheet, while shown, is the next one.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSheetShowing() {
        return getChildCount() > 1;
    }

    /** Shows the view as the sheet, at the bottom over the content, in place of any sheet shown. */
    public void showWithSheetView(View sheetView) {
        // Sheets appear and go at once here, without the slide animation and dimming of
        // Flipboard's layout.
        dismissSheet();
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void dismissSheet() {
        if (isSheetShowing()) {
            removeViewAt(getChildCount() - 1);
        }
    }
}

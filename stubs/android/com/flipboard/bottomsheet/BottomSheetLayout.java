// Stand-in for Flipboard's BottomSheetLayout: a frame whose content is its first child and whose sheet, while shown, is the next one.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSheetShowing() {
        return getChildCount() > 1;
    }

    public void dismissSheet() {
        if (isSheetShowing()) {
            removeViewAt(getChildCount() - 1);
        }
    }
}

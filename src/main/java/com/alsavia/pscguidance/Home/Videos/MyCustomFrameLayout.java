/*
 * Frame layout that keeps all touches away from its children.
 */
package com.alsavia.pscguidance.Home.Videos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Frame around the YouTube player view. It takes the taps itself, so its click listener (which
 * shows the controls in landscape) hears them instead of the player.
 */
public class MyCustomFrameLayout extends FrameLayout {

    public MyCustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning true for every event sends the whole gesture to this layout's own touch handling,
     * so child views such as the player get none.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }
}

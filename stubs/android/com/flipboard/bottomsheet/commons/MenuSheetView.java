// Stand-in for Flipboard's MenuSheetView: only its item-click listener type, which the app implements.
package com.flipboard.bottomsheet.commons;

import android.view.MenuItem;

public class MenuSheetView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}

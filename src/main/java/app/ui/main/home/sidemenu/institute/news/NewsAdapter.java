/*
 * Reuses CurrentAffairAdapter's rows and binding for a list of MyInsti_News by overriding items().
 */
package app.ui.main.home.sidemenu.institute.news;

import android.content.Context;

import com.alsavia.pscguidance.Model.MyInsti_News;

import java.util.ArrayList;
import java.util.List;

import app.ui.main.home.sidemenu.institute.currentaffairs.CurrentAffairAdapter;

/**
 * The institute's news strip: heading and description of each item.
 */
public class NewsAdapter extends CurrentAffairAdapter {

    public ArrayList<MyInsti_News> newsList;

    public NewsAdapter(ArrayList<MyInsti_News> newsList, Context context) {
        // The parent's list stays null; every parent read goes through items(), which returns
        // newsList instead.
        super(null, context);
        this.newsList = newsList;
    }

    @Override
    protected List<MyInsti_News> items() {
        return newsList;
    }
}

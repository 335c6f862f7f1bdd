package com.meldanex.jobs.servicelocal;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldanex.jobs.AppTestCase;

import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

/**
 * The service and local tabs against the stand-in: its seeded services and local listings
 * (seed/service_local.json), a user located in Beijing (city 110100; Shanghai is 310100).
 */
abstract class ServiceLocalTestCase extends AppTestCase {

    static final String BEIJING = "110100";
    static final String SHANGHAI = "310100";

    @Before
    public void locateInBeijing() {
        locateAt("39.9087,116.3975,Beijing,Beijing,1 Chang'an Avenue");
    }

    /** The row of the list that shows the text. */
    static View row(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + texts(list));
    }

    /** The texts of one view of each row, in order. */
    static List<String> column(RecyclerView list, int viewId) {
        laidOut(list);
        List<String> column = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(viewId);
            if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
                column.add(((TextView) view).getText().toString());
            }
        }
        return column;
    }

    static void assertShows(View view, String... wanted) {
        List<String> shown = texts(view);
        for (String text : wanted) {
            assertTrue("\"" + text + "\" not in " + shown, shown.contains(text));
        }
    }
}

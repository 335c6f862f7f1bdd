package com.meldanex.jobs.mall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.R;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the mall's tests share: the screens the mall opens, its spec chooser and the rows of its lists.
 */
abstract class MallTestCase extends AppTestCase {

    /** The screen the activity opened last, with its controller, to pause and resume it. */
    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no " + expected.getSimpleName() + " opened",
                intent != null && expected.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The spec chooser's window, once it is up. */
    static View chooser() {
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && (texts(dialog.getWindow().getDecorView()).contains(string(R.string.addCart))
                    || texts(dialog.getWindow().getDecorView()).contains(string(R.string.buy_immediately)));
        });
        return dialog();
    }

    /** Forgets the screens the activity has opened so far. */
    static void forgetStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            shadowOf(activity).getNextStartedActivity();
        }
    }

    /** The item views of a list, laid out, without its load-more footer. */
    static List<View> rows(RecyclerView list) {
        laidOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() != LoadMoreBaseAdapter.TYPE_FOOTER) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }
}

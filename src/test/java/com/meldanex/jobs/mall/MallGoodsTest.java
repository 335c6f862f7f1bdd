package com.meldanex.jobs.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.view.fragment.MallFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * M1-M4: the mall's goods: home, lists, search and detail.
 */
public class MallGoodsTest extends AppTestCase {

    @Test
    public void mallHome() {
        loginAs(1, "13800000010", "secret1");
        MainActivity main = launch(MainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.main_tab_rg);
        tabs.getChildAt(3).performClick();
        MallFragment mall = fragment(main, MallFragment.class);
        View tabLayout = mall.getView().findViewById(R.id.mallTabLayout);
        waitUntil(() -> texts(tabLayout).size() > 1);
        System.out.println("TABS " + texts(tabLayout));
        View advice = mall.getView().findViewById(R.id.mallViewPager);
        waitUntil(() -> texts(advice).contains("Travel mug"));
        System.out.println("ADVICE " + texts(advice));
        ViewGroup strip = (ViewGroup) ((ViewGroup) tabLayout).getChildAt(0);
        strip.getChildAt(1).performClick();
        settle();
        for (Fragment f : mall.getChildFragmentManager().getFragments()) {
            System.out.println("FRAG " + f + " " + f.getArguments() + " " + (f.getView() == null ? null : texts(f.getView())));
        }
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts shown in the view's tree, after a layout pass of its lists. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 4000);
        }
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

package com.meldanex.jobs.work;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.WorkRecommEntity;
import com.meldanex.jobs.entity.WorkRecommHotEntity;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;
import com.meldanex.jobs.view.adapter.base.RecyclerBaseAdapter;
import com.meldanex.jobs.view.adapter.work.WorkAdapter;
import com.meldanex.jobs.view.fragment.WorkFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * W1: the home feed of the located city, under MainActivity's work tab.
 */
public class WorkHomeTest extends WorkTestCase {

    private static List<String> names(WorkAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (WorkRecommEntity.DataBean.ListBean bean : adapter.getDataList()) {
            names.add(bean.getName());
        }
        return names;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedOfTheLocatedCity() {
        Map<String, Object> company = company("13900000001", "Brightsoft");
        position(company, "Java developer", BEIJING, "views", 7);
        Map<String, Object> android = position(company, "Android developer", BEIJING);
        position(company, "Shop assistant", SHANGHAI);
        Map<String, Object> slide = new LinkedHashMap<>();
        slide.put("type", 1);
        slide.put("business_id", android.get("id"));
        slide.put("img", "seed_1.png");
        server.store.table("slides").insert(slide);
        Map<String, Object> user = confirmedPerson("13800000001");
        Map<String, Object> cartLine = new LinkedHashMap<>();
        cartLine.put("user_id", user.get("id"));
        cartLine.put("goods_id", server.store.table("goods").all().get(0).get("id"));
        cartLine.put("number", 1);
        server.store.table("carts").insert(cartLine);

        MainActivity activity = launch(MainActivity.class);
        WorkFragment work = fragment(activity, WorkFragment.class);
        RecyclerView list = work.getBaseRecyclerView();
        layOut(list);
        WorkAdapter adapter = (WorkAdapter) list.getAdapter();
        waitUntil(() -> adapter.getDataList().size() == 2);
        assertEquals("Beijing", ((TextView) activity.findViewById(R.id.main_city_tv)).getText().toString());
        assertEquals(List.of("Android developer", "Java developer"), names(adapter));
        assertEquals("1", ((TextView) activity.findViewById(R.id.main_cart_num_tv)).getText().toString());

        layOut(list);
        RecyclerView hot = list.findViewById(R.id.work_hot_rv);
        RecyclerBaseAdapter<WorkRecommHotEntity.DataBean> hotAdapter = (RecyclerBaseAdapter<WorkRecommHotEntity.DataBean>) hot.getAdapter();
        waitUntil(() -> hotAdapter.getItemCount() == 2);
        assertEquals("Java developer", hotAdapter.getItem(0).getName());

        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cp_grid_item_layout).performClick();
        WorkJobDetailActivity detail = next(activity, WorkJobDetailActivity.class);
        TextView title = detail.findViewById(R.id.work_info_type_name_tv);
        waitUntil(() -> "Android developer".equals(title.getText().toString()));
    }
}

/*
 * Robolectric tests that seed a company, its certificates and positions into the test server's
 * store, open one of its jobs, tap the job page's company row and check the company page that
 * opens. fromJob follows that path and returns once the job-list tab fragment exists. tab finds
 * the page's fragments by their "type" argument. The first test walks the profile, the certificate
 * screen, both tabs and the address screen in turn. The second covers a company whose coordinates
 * are blank.
 */
package com.meldanex.jobs.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.AcceptListEntity;
import com.meldanex.jobs.entity.CompanyListEntity;
import com.meldanex.jobs.server.CommonApi;
import com.meldanex.jobs.view.activity.CompanyAddressActivity;
import com.meldanex.jobs.view.activity.work.AcceptDetailActivity;
import com.meldanex.jobs.view.activity.work.WorkCompanyDetailActivity;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.fragment.work.WorkDetailFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A company's page, reached from one of its jobs: profile, certifications, open jobs, place.
 */
public class CompanyPageTest extends WorkTestCase {

    /**
     * Scans the fragments the activity's support fragment manager holds and returns the first
     * WorkDetailFragment whose arguments carry the given "type". It returns null until the pager
     * has created that tab, which is the condition fromJob polls on.
     */
    private static WorkDetailFragment tab(WorkCompanyDetailActivity activity, int type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkDetailFragment && fragment.getArguments().getInt("type") == type) {
                return (WorkDetailFragment) fragment;
            }
        }
        return null;
    }

    /** The company page as the job page's company row opens it. */
    private static WorkCompanyDetailActivity fromJob(Map<String, Object> position) {
        WorkJobDetailActivity job = launch(WorkJobDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkJobDetailActivity.class)
                        .putExtra("jobId", String.valueOf(position.get("id"))));
        // Waits for the title to match the seeded position, showing the job page has its data,
        // before tapping its company row.
        waitUntil(() -> text(job, R.id.work_info_type_name_tv).equals(position.get("name")));
        job.findViewById(R.id.work_issue_cv_rl).performClick();
        WorkCompanyDetailActivity company = next(job, WorkCompanyDetailActivity.class);
        // The company page is returned only once its job-list tab fragment is attached.
        waitUntil(() -> tab(company, WorkDetailFragment.JOB_TYPE) != null);
        return company;
    }

    /**
     * Inserts a certificate row owned by the company's id, with the given image and status, and
     * returns what the store's insert gives back. The test below seeds one with status 3 and one
     * with status 1, and expects only the status-3 one to be listed.
     */
    private static Map<String, Object> certificate(Map<String, Object> company, String image, int status) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", company.get("id"));
        row.put("type_id", 1);
        row.put("image_url", image);
        row.put("status", status);
        return server.store.table("certificates").insert(row);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void showsProfileCertificationsOpenJobsAndPlace() {
        Map<String, Object> brightsoft = company("13900000001", "Brightsoft");
        certificate(brightsoft, "seed_6.png", 3);
        certificate(brightsoft, "seed_5.png", 1);
        // Brightsoft gets two open jobs and one with state 0. Neither the closed job nor the
        // Harbour Labs job may appear on Brightsoft's job tab.
        Map<String, Object> android = position(brightsoft, "Android developer", BEIJING);
        position(brightsoft, "Java developer", SHANGHAI);
        position(brightsoft, "Closed job", BEIJING, "state", 0);
        position(company("13900000002", "Harbour Labs"), "Web developer", BEIJING);
        confirmedPerson("13800000001");

        WorkCompanyDetailActivity activity = fromJob(android);
        assertEquals("Brightsoft", text(activity, R.id.company_name_tv));
        assertEquals("Brightsoft Technology Co., Ltd.", text(activity, R.id.company_name));
        assertEquals("500-2000 people", text(activity, R.id.company_people_num_tv));
        assertEquals("8 Zhongguancun Street", text(activity, R.id.company_location_tv));
        RecyclerView certifications = activity.findViewById(R.id.recyclerView);
        // Of the two seeded certificates, only one is expected in the page's certificate strip.
        assertEquals(1, ((LoadMoreBaseAdapter<?>) certifications.getAdapter()).getDataList().size());
        tap(activity, R.id.company_accept_cv);
        RecyclerView details = next(activity, AcceptDetailActivity.class).findViewById(R.id.accept_img_rv);
        List<AcceptListEntity> shown = ((LoadMoreBaseAdapter<AcceptListEntity>) details.getAdapter()).getDataList();
        assertEquals(1, shown.size());
        assertEquals("Chinese language certificate (HSK)", text(row(details, 0), R.id.accept_name_tv));
        // The image is checked by suffix only, since the test does not fix what comes before
        // "/files/".
        assertTrue(shown.get(0).getImg().endsWith("/files/seed_6.png"));
        TabLayout tabs = activity.findViewById(R.id.company_info_tl);
        assertEquals(2, tabs.getTabCount());

        WorkDetailFragment info = tab(activity, WorkDetailFragment.INFO_TYPE);
        assertEquals("We build software for Brightsoft.", text(info.getView(), R.id.info_content_tv));
        assertEquals(View.VISIBLE, info.getView().findViewById(R.id.cvLabel).getVisibility());
        // The banner's first child is taken to be its ViewPager, and it is expected to hold two
        // photo pages.
        ViewPager photos = (ViewPager) ((Banner) info.getView().findViewById(R.id.info_pic_banner)).getChildAt(0);
        assertEquals(2, photos.getAdapter().getCount());

        // Selecting the second tab and settling lets the job tab fragment load its list before it
        // is read.
        tabs.getTabAt(1).select();
        settle();
        RecyclerView jobs = tab(activity, WorkDetailFragment.JOB_TYPE).getView().findViewById(R.id.company_job_list_rv);
        List<String> names = new ArrayList<>();
        for (CompanyListEntity.DataBean bean : ((LoadMoreBaseAdapter<CompanyListEntity.DataBean>) jobs.getAdapter()).getDataList()) {
            names.add(bean.getName());
        }
        // The state-0 job and the other company's job are left out. The two open jobs come in the
        // reverse of their seeding order.
        assertEquals(List.of("Java developer", "Android developer"), names);

        activity.findViewById(R.id.company_location_tv).performClick();
        CompanyAddressActivity map = next(activity, CompanyAddressActivity.class);
        // Coordinates reach the address screen as string extras with four decimal places.
        assertEquals("39.9800", map.getIntent().getStringExtra("latitude"));
        assertEquals("116.3100", map.getIntent().getStringExtra("longitude"));
        settle();
    }

    @Test
    public void aCompanyWithoutAPlaceSaysSo() {
        Map<String, Object> quiet = company("13900000003", "Quiet Co");
        // With blank longitude and latitude on the account, tapping the location row is expected
        // to show a toast instead of opening the address screen.
        CommonApi.account(quiet).put("longitude", "");
        CommonApi.account(quiet).put("latitude", "");
        confirmedPerson("13800000001");
        WorkCompanyDetailActivity activity = fromJob(position(quiet, "Clerk", BEIJING));
        // No certificates are seeded here, and the certificate list is expected to be hidden
        // rather than shown empty.
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
        activity.findViewById(R.id.company_location_tv).performClick();
        settle();
        assertEquals(activity.getString(R.string.The_company_does_not_have_an_upload_address), ShadowToast.getTextOfLatestToast());
    }
}

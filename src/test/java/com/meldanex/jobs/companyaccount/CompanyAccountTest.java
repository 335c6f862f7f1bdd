/*
 * Walks the company's main journeys end to end under Robolectric: three-step authentication from
 * the app's start, editing the profile, the My page's links, ordering a package left unpaid and
 * opening a resume from chat. Each test seeds the server's store or a login, opens screens through
 * the start screen or an intent, and fills fields and taps views. Results of screens opened for a
 * result are handed back by hand through the shadow activity. Checks look at the screen text and
 * at the account, order and resume maps in the store, which the screens change through their
 * calls.
 */
package com.meldanex.jobs.companyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.company.account.view.AuthenticationActivity;
import com.meldanex.jobs.company.account.view.BuyMealActivity;
import com.meldanex.jobs.company.account.view.CompanyAddressActivity;
import com.meldanex.jobs.company.account.view.CompanyDetailActivity;
import com.meldanex.jobs.company.account.view.DealActivity;
import com.meldanex.jobs.company.work.view.UserResumeActivity;
import com.meldanex.jobs.server.CommonApi;
import com.meldanex.jobs.server.CompanyAccountApi;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.my.IndustryClassifyActivity;
import com.meldanex.jobs.view.activity.my.MyCommonActivity;
import com.meldanex.jobs.view.adapter.my.SeeAcceptAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One test each: the company's authentication, profile, My page, chat packages and a resume
 * received in chat, from the app's start through its screens.
 */
public class CompanyAccountTest extends CompanyScreens {

    @Test
    public void companyAuthenticatesFromTheStartInThreeSteps() {
        // No company details are passed, so the account has not been authenticated and the start
        // opens the authentication screen.
        Map<String, Object> user = loginAs(2, "13900000001", "secret1");
        Intent opened = fromStart();
        // Type 1 in the intent tells the authentication screen which form to show; here it is the
        // three-step form.
        assertEquals(1, opened.getIntExtra("type", 0));
        AuthenticationActivity auth = launch(AuthenticationActivity.class, opened);

        type(auth, R.id.tvComName, "Harbour Tools Ltd");
        type(auth, R.id.tvComCode, "91310000MA1K2345X7");
        type(auth, R.id.tvComPhone, "02155550100");
        // The address picker reads its location from this property as latitude, longitude, two
        // place names and a street address; CompanyScreens clears it after each test.
        System.setProperty("jobs.location", "31.2304,121.4737,Shanghai,Shanghai,88 Harbour Road");
        tap(auth, R.id.tvComAddress);
        ShadowActivity.IntentForResult map = startedForResult(auth);
        // The address picker is opened for a result under request code 989.
        assertEquals(989, map.requestCode);
        CompanyAddressActivity picker = launch(CompanyAddressActivity.class, map.intent);
        // Settling lets the picker resolve the location before send returns it.
        settle();
        tap(picker, R.id.bt_send);
        // Robolectric does not route results between activities, so the picker's result code and
        // intent are handed back to the authentication screen.
        shadowOf(auth).receiveResult(map.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("88 Harbour Road", text(auth, R.id.tvComAddress));
        allowStorage();
        tap(auth, R.id.accept_type_icon_sdv_1);
        // The licence picture's upload address is kept in the screen's mOneUrl field.
        pickPicture(auth, "mOneUrl");
        tap(auth, R.id.accept_confirm_btn_1);
        // Step two's fields are only found once step one has passed its checks, so the test waits
        // for them.
        waitUntil(() -> auth.findViewById(R.id.tvComOwnerName_2) != null);

        type(auth, R.id.tvComOwnerName_2, "Li Wei");
        type(auth, R.id.tvComOwnerPhone_2, "13900000002");
        type(auth, R.id.tvComOwnerEmail_2, "li.wei@example.com");
        tap(auth, R.id.sdvOwnerCard_1);
        pickPicture(auth, "mTwoUrl");
        tap(auth, R.id.accept_confirm_btn_2);
        waitUntil(() -> auth.findViewById(R.id.tvComOwnerName_3) != null);

        type(auth, R.id.tvComOwnerName_3, "Zhang Min");
        type(auth, R.id.tvComOwnerPhone_3, "13900000003");
        type(auth, R.id.tvComOwnerEmail_3, "zhang.min@example.com");
        tap(auth, R.id.accept_confirm_btn_3);
        // Confirming step three submits the form; the test waits until the next screen has been
        // started.
        waitUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);

        assertEquals(CompanyMainActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        assertEquals(string(R.string.AuthenticationOk), ShadowToast.getTextOfLatestToast());
        // Audit status 1 in the app's stored state matches auth_status 1 in the account: submitted
        // and pending.
        assertEquals(1, CommonUtil.auditStatus());
        Map<String, Object> account = CommonApi.account(user);
        assertEquals(1, account.get("auth_status"));
        assertEquals("Harbour Tools Ltd", account.get("name"));
        assertEquals("88 Harbour Road", account.get("address"));
        // The latitude is stored as the first value of the location property, kept as a string.
        assertEquals("31.2304", account.get("latitude"));
        // The licence picture is stored under the server's upload path, not as the local file.
        assertTrue(String.valueOf(account.get("license_img")).contains("/files/upload_"));
        // Step two's name becomes legalPerson and step three's becomes business_person.
        assertEquals("Li Wei", account.get("legalPerson"));
        assertEquals("Zhang Min", account.get("business_person"));
        // The next start goes to the home screen.
        assertEquals(CompanyMainActivity.class.getName(), fromStart().getComponent().getClassName());
    }

    @Test
    public void companyEditsItsProfile() {
        // Status 3 gives an authenticated company, which the detail screen shows in its status
        // line.
        Map<String, Object> user = loginAs(2, "13900000001", "secret1", company(3));
        ActivityController<CompanyMainActivity> home = home();
        View my = myTab(home.get());
        tap(my.findViewById(R.id.my_order_cv));
        CompanyDetailActivity detail = next(home.get(), CompanyDetailActivity.class);
        waitForText(detail, R.id.tvStatus, string(R.string.authenticated));
        assertEquals(string(R.string.full_name) + "Harbour Tools Ltd", text(detail, R.id.company_name_tv));
        assertEquals(string(R.string.legal_person) + "Li Wei", text(detail, R.id.corporation_name_tv));
        assertEquals("88 Harbour Road", text(detail, R.id.corporation_address_tv));

        // The staff count dialog sends the chosen label's code: the 20-to-50 option is stored as
        // scale "6".
        tap(detail, R.id.rlCount);
        clickText(dialog(), string(R.string.twenty_fifty_person));
        // The account map is read once; the waits below poll the same map as the server's calls
        // change it.
        Map<String, Object> account = CommonApi.account(user);
        waitUntil(() -> "6".equals(account.get("scale")));
        tap(detail, R.id.rlWay);
        ShadowActivity.IntentForResult industry = startedForResult(detail);
        assertEquals(IndustryClassifyActivity.class.getName(), industry.intent.getComponent().getClassName());
        // The industry result comes back with code 995 and key id "48", which the screen saves as
        // industry_id "48".
        shadowOf(detail).receiveResult(industry.intent, 995, new Intent().putExtra("keyId", "48")
                .putExtra("multiName", "Part-time work/Hospitality/Waiter").putExtra("eduId", ""));
        waitUntil(() -> "48".equals(account.get("industry_id")));

        // The tag row opens the editing fields for the short name, description and tags.
        tap(detail, R.id.rlTag);
        type(detail, R.id.abbreviation_et, "Harbour Tools");
        type(detail, R.id.edDesc, "Hand tools for shipyards since 1998.");
        type(detail, R.id.edTag1, "Fast");
        type(detail, R.id.edTag2, "Friendly");
        allowStorage();
        tap(detail, R.id.banner_one);
        clickText(dialog(), string(R.string.Select_from_album));
        pickPicture(detail, "bannerOneImg");
        // One banner picture gives the counter a value of 1.
        assertEquals(string(R.string.Add_new_rounds, 1), text(detail, R.id.banner_num_tv));
        // The toolbar's right button saves the profile; the short name arriving in the account
        // marks the save as done.
        tap(detail, R.id.base_toolbar_right_tv);
        waitUntil(() -> "Harbour Tools".equals(account.get("short_name")));
        assertEquals(string(R.string.modify_successfully), ShadowToast.getTextOfLatestToast());
        // Tags are joined with a comma after each one, the last included: "Fast,Friendly,".
        assertEquals("Fast,Friendly,", account.get("label"));
        assertEquals("Hand tools for shipyards since 1998.", account.get("introduce"));
        // The first banner's upload address becomes introduce_img.
        assertEquals(field(detail, "bannerOneImg"), account.get("introduce_img"));
        // The phone set by company(3) is kept through the save.
        assertEquals("02155550100", account.get("phone"));

        detail.finish();
        // Finishing the editor and bringing the home back makes the My tab reload and show the new
        // short name.
        home.pause().resume();
        waitForText(my, R.id.my_name_tv, "Harbour Tools");
        tap(my.findViewById(R.id.my_order_cv));
        CompanyDetailActivity again = next(home.get(), CompanyDetailActivity.class);
        waitForText(again, R.id.tvName, "Harbour Tools");
        // Reopening the editor shows the saved scale and industry as their labels.
        assertEquals(string(R.string.twenty_fifty_person), text(again, R.id.tvCount));
        assertEquals("Part-time work/Hospitality/Waiter", text(again, R.id.tvWay));
    }

    @Test
    public void myPageShowsTheCompanyAndLeadsToItsScreens() {
        // Status 1 is a company still waiting for its audit.
        Map<String, Object> user = loginAs(2, "13900000001", "secret1", company(1));
        Map<String, Object> certificate = new LinkedHashMap<>();
        certificate.put("user_id", user.get("id"));
        certificate.put("type_id", 2);
        certificate.put("image_url", "seed_3.png");
        certificate.put("remark", "");
        certificate.put("status", 1);
        // The certificate is inserted straight into the store, so the My tab's list has one row to
        // load.
        server.store.table("certificates").insert(certificate);
        CompanyMainActivity main = home().get();
        View my = myTab(main);
        waitForText(my, R.id.my_confirm_name_tv, string(R.string.check_pending));
        // Without a short name, the name row shows the prompt to fill one in.
        assertEquals(string(R.string.Fill_in_short_name), text(my, R.id.my_name_tv));
        RecyclerView certificates = my.findViewById(R.id.recyclerView);
        waitUntil(() -> ((SeeAcceptAdapter) certificates.getAdapter()).getDataList().size() == 1);

        allowStorage();
        tap(my.findViewById(R.id.my_confirm_name_tv));
        AuthenticationActivity review = next(main, AuthenticationActivity.class);
        // For a pending company, the status row opens the authentication screen with its in-review
        // layout visible.
        assertEquals(View.VISIBLE, review.findViewById(R.id.accept_ing_cv_ll).getVisibility());

        tap(my.findViewById(R.id.my_meal));
        next(main, DealActivity.class);
        tap(my.findViewById(R.id.my_name_tv));
        CompanyDetailActivity editor = next(main, CompanyDetailActivity.class);
        // Tapping the name row opens the company editor with the description editing group already
        // shown.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.llEditDesc).getVisibility());
        tap(my.findViewById(R.id.my_about_cv));
        next(main, MyCommonActivity.class);
    }

    @Test
    public void companyOrdersAPackageThatStaysUnpaid() {
        Map<String, Object> user = loginAs(2, "13900000001", "secret1", company(3));
        CompanyMainActivity main = home().get();
        tap(myTab(main).findViewById(R.id.my_meal));
        DealActivity deal = next(main, DealActivity.class);
        // A company without packages sees the empty group on the package screen.
        waitUntil(() -> deal.findViewById(R.id.llEmptyGroup).getVisibility() == View.VISIBLE);
        RecyclerView packages = deal.findViewById(R.id.allRecyclerView);
        waitUntil(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == 3);

        tap(deal, R.id.tvBuy);
        // The buy button changes the title to choosing a package.
        assertEquals(string(R.string.Choose_package), text(deal, R.id.base_toolbar_title_tv));
        // Row 1 is the Standard package with 100 chats at 279.00.
        tap(laidOut(packages).getChildAt(1));
        tap(deal, R.id.tvAllMealConfirm);
        waitUntil(() -> shadowOf(deal).peekNextStartedActivity() != null);
        BuyMealActivity buy = next(deal, BuyMealActivity.class);
        assertEquals("Standard", text(buy, R.id.tvMealName));
        assertEquals(string(R.string.Number_communication, "100"), text(buy, R.id.tvCount));
        assertEquals("279.00", text(buy, R.id.tvMoney));
        Map<String, Object> order = server.store.table("orders").first("order_number", buy.getIntent().getStringExtra("orderNumber"));
        // The order created for the package is stored with the package order type.
        assertEquals(CompanyAccountApi.PACKAGE_ORDER, order.get("order_type"));

        tap(buy, R.id.tvInvoice);
        type(buy, R.id.edComName, "Harbour Tools Ltd");
        type(buy, R.id.edComCode, "91310000MA1K2345X7");
        type(buy, R.id.edReceiver, "Li Wei");
        type(buy, R.id.edPhone, "13900000002");
        tap(buy, R.id.edProvince);
        // Confirming the area dialog keeps its default choice, whose text is then compared with
        // the saved invoice.
        clickText(dialog(), string(R.string.ensure));
        type(buy, R.id.edAddress, "88 Harbour Road");
        tap(buy, R.id.tvSave);
        waitUntil(() -> buy.findViewById(R.id.llInvoiceGroup).getVisibility() == View.GONE);
        assertEquals("Harbour Tools Ltd", text(buy, R.id.tvInvoice));
        @SuppressWarnings("unchecked")
        Map<String, Object> invoice = (Map<String, Object>) order.get("invoice");
        assertEquals("91310000MA1K2345X7", invoice.get("identifier"));
        assertEquals(text(buy, R.id.edProvince), invoice.get("area"));

        tap(buy, R.id.llAliPay);
        tap(buy, R.id.tvConfirm);
        // The Alipay path ends in a cancel toast.
        waitUntil(() -> string(R.string.cancel).equals(ShadowToast.getTextOfLatestToast()));
        tap(buy, R.id.llWxPay);
        tap(buy, R.id.tvConfirm);
        // The WeChat path ends in this toast without paying.
        waitUntil(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, buy.findViewById(R.id.llPaySucceed).getVisibility());
        // After both tries the order is still status 0, the success group stays hidden and no
        // chats are given.
        assertEquals(0, order.get("status"));
        assertEquals(0, CompanyAccountApi.chatsLeft(server.store, user));
    }

    @Test
    public void companyOpensAResumeReceivedInChat() {
        Map<String, Object> person = AccountApi.createUser(server.store, "13800000009", "secret9", 1);
        Map<String, Object> resume = new LinkedHashMap<>();
        resume.put("user_id", person.get("id"));
        resume.put("name", "Wang Fang");
        resume.put("avatar", "seed_2.png");
        resume.put("gender", 2);
        resume.put("education", 3);
        resume.put("workYear", "5");
        resume.put("described", "Welder with shipyard experience.");
        resume.put("video", "");
        Map<String, Object> job = new LinkedHashMap<>();
        job.put("company_name", "Blue Dock");
        job.put("position", "Welder");
        job.put("start_time", "2019-03");
        job.put("end_time", "2024-06");
        job.put("work_content", "Hull repairs");
        resume.put("workHistoryList", new ArrayList<>(Arrays.asList(job)));
        resume.put("educationHistoryList", new ArrayList<>());
        // The store's insert returns the row with its new id, which the intent passes as a string.
        Object resumeId = server.store.table("resumes").insert(resume).get("id");
        loginAs(2, "13900000001", "secret1", company(3));

        // What the receiver's tap on the resume card in the chat starts.
        UserResumeActivity screen = launch(UserResumeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserResumeActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("resumeId", String.valueOf(resumeId)));
        waitForText(screen, R.id.resume_user_name_tv, "Wang Fang");
        assertEquals("Welder with shipyard experience.", text(screen, R.id.resume_desc_tv));
        // Education code 3 is shown as the undergraduate label after the highest-education prefix.
        assertEquals(string(R.string.the_highest_education_background_colon) + string(R.string.undergraduate_course),
                text(screen, R.id.resume_education_tv));
        // Each job is shown as start and end joined by a dash on the first line, company and
        // position on the second, and work content on the third.
        assertEquals("2019-03-2024-06\nBlue Dock-Welder\nHull repairs", text(screen, R.id.resume_work_experience_tv));
        // An empty video makes the no-video text visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vcr_no_tv).getVisibility());

        UserResumeActivity missing = launch(UserResumeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserResumeActivity.class).putExtra("resumeId", "999"));
        // Id 999 matches no resume, so the server answers with a "No such resume" error that
        // becomes a toast, and the screen shows its load error.
        waitUntil(() -> "No such resume".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows(missing.getWindow().getDecorView(), string(R.string.load_error)));
    }
}

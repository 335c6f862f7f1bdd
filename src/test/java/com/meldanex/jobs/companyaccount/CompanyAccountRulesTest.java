/*
 * Checks the rules behind the company account screens under Robolectric: which authentication page
 * an audit status opens, the field checks of the authentication and certificate forms, and buying
 * a chat package with points. Each test logs in a company whose details come from company() with a
 * chosen audit status. It opens the home screen through the start screen, then walks the screens
 * by tapping views and handing back activity results. Assertions read both what the screens show
 * and what the server's store holds afterwards, such as certificates, points and chats left.
 */
package com.meldanex.jobs.companyaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.company.account.view.AuthenticationActivity;
import com.meldanex.jobs.company.account.view.BuyMealActivity;
import com.meldanex.jobs.company.account.view.DealActivity;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.server.CompanyAccountApi;
import com.meldanex.jobs.view.activity.im.SessionActivity;
import com.meldanex.jobs.view.adapter.my.SeeAcceptAdapter;
import com.meldanex.jobs.view.adapter.work.SearchTypeAdapter;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;

/**
 * The rules the company account screens rest on: the audit status pages, the checks of the
 * authentication forms, certificates, and paying for chat packages and the chat quota it gives.
 */
public class CompanyAccountRulesTest extends CompanyScreens {

    /** The authentication screen the My tab's status row opens for the company's audit status. */
    private static AuthenticationActivity statusPage(Map<String, Object> details, String statusText) {
        // The phone number ends in the audit status, so each status logs in under its own number:
        // status 3 gives "13900000003".
        loginAs(2, "1390000000" + details.get("auth_status"), "secret1", details);
        CompanyMainActivity main = home().get();
        View my = myTab(main);
        // Waiting for the status text first makes the tap open the page for the loaded status
        // rather than one built before the account arrived.
        waitForText(my, R.id.my_confirm_name_tv, statusText);
        allowStorage();
        tap(my.findViewById(R.id.my_confirm_name_tv));
        return next(main, AuthenticationActivity.class);
    }

    @Test
    public void statusPagesFollowTheAuditAndStepOneChecksItsFields() {
        AuthenticationActivity passed = statusPage(company(3), string(R.string.certified_pass));
        // The page shows the licence number masked: the stored 18 characters keep their first five
        // and last five, and the eight between become stars.
        waitForText(passed, R.id.pass_passport_tv, string(R.string.business_license_number_colon, "91310********345X7"));
        assertEquals(string(R.string.company_name_colon, "Harbour Tools Ltd"), text(passed, R.id.pass_name_tv));
        // Passing again reopens step one. Its confirm button checks the company name before the
        // licence number, so each empty field gives its own toast in that order.
        tap(passed, R.id.passAgainBtn);
        tap(passed, R.id.accept_confirm_btn_1);
        assertEquals(string(R.string.Please_fill_in_the_company_name), ShadowToast.getTextOfLatestToast());
        type(passed, R.id.tvComName, "Harbour Tools Ltd");
        tap(passed, R.id.accept_confirm_btn_1);
        assertEquals(string(R.string.Please_fill_in_the_company_business_license_number), ShadowToast.getTextOfLatestToast());

        // Status 4 makes company() fill in the reason, which the refused page shows.
        AuthenticationActivity refused = statusPage(company(4), string(R.string.authentication_failure));
        waitForText(refused, R.id.no_pass_why_tv, "The licence picture is blurred");
        tap(refused, R.id.no_pass_again_btn);
        // The again button brings back the step one form, whose name field becomes visible.
        assertEquals(View.VISIBLE, refused.findViewById(R.id.tvComName).getVisibility());
    }

    @Test
    public void companyAddsACertificateOnlyWithATypeAndAPicture() {
        // The returned user map gives the id that the certificates table is filtered by below.
        Map<String, Object> user = loginAs(2, "13900000001", "secret1", company(3));
        ActivityController<CompanyMainActivity> home = home();
        View my = myTab(home.get());
        allowStorage();
        tap(my.findViewById(R.id.my_add_confirm_name_tv));
        AuthenticationActivity add = next(home.get(), AuthenticationActivity.class);
        // Submitting with nothing chosen stops at the type check, before the picture check.
        tap(add, R.id.yt_accept_submit_btn);
        assertEquals(string(R.string.Please_select_type), ShadowToast.getTextOfLatestToast());

        tap(add, R.id.yt_accept_type_cv_rl);
        // The type popup is only created once the row is tapped, so the test polls the screen's
        // private field until it exists.
        waitUntil(() -> field(add, "popupWindow") != null);
        RecyclerView types = ((PopupWindow) field(add, "popupWindow")).getContentView().findViewById(R.id.work_search_rv);
        // The popup lists one row per certificate type in the store.
        assertEquals(server.store.table("certificate_types").size(), ((SearchTypeAdapter) types.getAdapter()).getDataList().size());
        // Index 1 is used in both the table and the list, which relies on the adapter keeping the
        // table's order.
        Map<String, Object> type = server.store.table("certificate_types").all().get(1);
        tap(laidOut(types).getChildAt(1));
        assertEquals(type.get("en_name"), text(add, R.id.yt_accept_type_tv));
        tap(add, R.id.yt_accept_submit_btn);
        // With a type chosen, the next missing piece is the picture.
        assertEquals(string(R.string.Please_upload_pictures), ShadowToast.getTextOfLatestToast());

        tap(add, R.id.accept_type_icon_sdv);
        // The uploaded picture's address lands in the screen's mYingTuUrl field, which the submit
        // then sends.
        pickPicture(add, "mYingTuUrl");
        tap(add, R.id.yt_accept_submit_btn);
        // A successful submit closes the screen, so finishing marks the end of the upload.
        waitUntil(add::isFinishing);
        assertEquals(string(R.string.Add_authentication_successful), ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> certificates = server.store.table("certificates").where("user_id", user.get("id"));
        // The user has exactly one certificate row, holding the id of the type picked.
        assertEquals(1, certificates.size());
        assertEquals(type.get("id"), certificates.get(0).get("type_id"));

        // Bringing the home back to the front makes the My tab reload its certificate list, which
        // should now hold the new row.
        home.pause().resume();
        RecyclerView shown = my.findViewById(R.id.recyclerView);
        waitUntil(() -> ((SeeAcceptAdapter) shown.getAdapter()).getDataList().size() == 1);
    }

    @Test
    public void pointsPayAPackageWhoseChatsTheChatScreenReads() {
        Map<String, Object> person = AccountApi.createUser(server.store, "13800000009", "secret9", 1);
        Map<String, Object> user = loginAs(2, "13900000001", "secret1", company(3));
        CompanyMainActivity main = home().get();

        // Without chats, the chat screen offers to buy a package.
        RongIM.getInstance().startPrivateChat(main, String.valueOf(person.get("id")), "Wang Fang");
        SessionActivity chat = launch(SessionActivity.class, shadowOf(main).getNextStartedActivity());
        // With no chats left, opening a chat shows a dialog whose confirm button leads to the
        // package screen.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        DealActivity deal = next(chat, DealActivity.class);

        RecyclerView packages = deal.findViewById(R.id.allRecyclerView);
        // The package list fills asynchronously and holds three packages.
        waitUntil(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == 3);
        // The buy button switches the list to choosing a package; the first row, selected next, is
        // the package with 30 chats.
        tap(deal, R.id.tvBuy);
        tap(laidOut(packages).getChildAt(0));
        tap(deal, R.id.tvAllMealConfirm);
        // Confirming creates an order before the pay screen starts, so the test waits for the
        // started intent.
        waitUntil(() -> shadowOf(deal).peekNextStartedActivity() != null);
        BuyMealActivity buy = next(deal, BuyMealActivity.class);
        // The order number passed in the intent is kept to pay this order and to compare with the
        // renewal's.
        String orderNumber = buy.getIntent().getStringExtra("orderNumber");
        tap(buy, R.id.tvInvoice);
        tap(buy, R.id.tvSave);
        // Saving the invoice with an empty title gets a "title is required" toast.
        waitUntil(() -> "title is required".equals(ShadowToast.getTextOfLatestToast()));
        type(buy, R.id.edComName, "Harbour Tools Ltd");
        type(buy, R.id.edComCode, "91310000MA1K2345X7");
        tap(buy, R.id.tvSave);
        // A valid title and code close the invoice panel.
        waitUntil(() -> buy.findViewById(R.id.llInvoiceGroup).getVisibility() == View.GONE);

        // Points pay is handled by the screen (INTEGRAL_PAY) though no row offers it.
        buy.getPresenter().commitPay(4, orderNumber);
        // With 0 points the 990-point order is refused and the screen stays unpaid.
        waitUntil(() -> "Not enough points: the order needs 990, you have 0".equals(ShadowToast.getTextOfLatestToast()));
        user.put("integral", 1000);
        buy.getPresenter().commitPay(4, orderNumber);
        waitUntil(() -> buy.findViewById(R.id.llPaySucceed).getVisibility() == View.VISIBLE);
        // 1000 points minus the order's 990 leaves 10.
        assertEquals(10, user.get("integral"));
        // The paid package gives the company 30 chats.
        assertEquals(30, CompanyAccountApi.chatsLeft(server.store, user));

        // Clearing the recorded dialogs makes the null check below see only what the second chat
        // opens.
        ShadowDialog.reset();
        RongIM.getInstance().startPrivateChat(main, String.valueOf(person.get("id")), "Wang Fang");
        launch(SessionActivity.class, shadowOf(main).getNextStartedActivity());
        settle();
        // With chats left, no buy-package dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        // My packages show the chats left; renewing one orders it again with the last invoice.
        tap(myTab(main).findViewById(R.id.my_meal));
        DealActivity mine = next(main, DealActivity.class);
        RecyclerView own = mine.findViewById(R.id.recyclerView);
        waitUntil(() -> own.getAdapter() != null && own.getAdapter().getItemCount() == 1);
        View row = laidOut(own).getChildAt(0);
        assertEquals("Starter", text(row, R.id.tvMealName));
        // The package row shows all 30 chats as left, since none have been used.
        assertEquals(string(R.string.residue, "30"), text(row, R.id.tvCount));
        tap(row.findViewById(R.id.tvConfirm));
        waitUntil(() -> shadowOf(mine).peekNextStartedActivity() != null);
        BuyMealActivity renew = next(mine, BuyMealActivity.class);
        // The renewal fills the invoice from the last one saved.
        waitForText(renew, R.id.tvInvoice, "Harbour Tools Ltd");
        assertEquals("Starter", text(renew, R.id.tvMealName));
        // Renewing creates a new order rather than reusing the paid one.
        assertTrue(!orderNumber.equals(renew.getIntent().getStringExtra("orderNumber")));
    }
}

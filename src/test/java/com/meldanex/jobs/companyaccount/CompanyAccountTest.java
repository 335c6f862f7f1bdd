package com.meldanex.jobs.companyaccount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.company.account.view.AuthenticationActivity;
import com.meldanex.jobs.company.account.view.CompanyAddressActivity;
import com.meldanex.jobs.server.CommonApi;
import com.meldanex.jobs.server.Images;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Issue 14: the company's authentication, profile, my page, chat packages and resumes from chat.
 */
public class CompanyAccountTest extends AppTestCase {

    @After
    public void clearLocation() {
        System.clearProperty("jobs.location");
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The screen the activity opened last for a result. */
    private static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        shadowOf(activity).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Taps the view that opens the gallery and answers it with a picture, as a user picks one. */
    private static void pickPicture(Activity activity, View view) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int uploads = server.store.files.size();
        view.performClick();
        ShadowActivity.IntentForResult pick = startedForResult(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File file = new File(activity.getCacheDir(), "picked_" + uploads + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Images.png(0x336699, 40, 30));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitUntil(() -> server.store.files.size() > uploads);
    }

    @Test
    public void companyAuthenticatesFromTheStartInThreeSteps() {
        Map<String, Object> user = loginAs(2, "13900000001", "secret1");
        StartActivity start = launch(StartActivity.class);
        start.findViewById(R.id.hump_btn).performClick();
        AuthenticationActivity auth = next(start, AuthenticationActivity.class);

        type(auth, R.id.tvComName, "Harbour Tools Ltd");
        type(auth, R.id.tvComCode, "91310000MA1K2345X7");
        type(auth, R.id.tvComPhone, "02155550100");
        System.setProperty("jobs.location", "31.2304,121.4737,Shanghai,Shanghai,88 Harbour Road");
        auth.findViewById(R.id.tvComAddress).performClick();
        ShadowActivity.IntentForResult map = startedForResult(auth);
        assertEquals(989, map.requestCode);
        CompanyAddressActivity picker = launch(CompanyAddressActivity.class, map.intent);
        settle();
        picker.findViewById(R.id.bt_send).performClick();
        shadowOf(auth).receiveResult(map.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        pickPicture(auth, auth.findViewById(R.id.accept_type_icon_sdv_1));
        auth.findViewById(R.id.accept_confirm_btn_1).performClick();
        waitUntil(() -> auth.findViewById(R.id.tvComOwnerName_2) != null);

        type(auth, R.id.tvComOwnerName_2, "Li Wei");
        type(auth, R.id.tvComOwnerPhone_2, "13900000002");
        type(auth, R.id.tvComOwnerEmail_2, "li.wei@example.com");
        pickPicture(auth, auth.findViewById(R.id.sdvOwnerCard_1));
        auth.findViewById(R.id.accept_confirm_btn_2).performClick();
        waitUntil(() -> auth.findViewById(R.id.tvComOwnerName_3) != null);

        type(auth, R.id.tvComOwnerName_3, "Zhang Min");
        type(auth, R.id.tvComOwnerPhone_3, "13900000003");
        type(auth, R.id.tvComOwnerEmail_3, "zhang.min@example.com");
        auth.findViewById(R.id.accept_confirm_btn_3).performClick();
        waitUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);

        assertEquals(CompanyMainActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        assertEquals(getString(R.string.AuthenticationOk), ShadowToast.getTextOfLatestToast());
        Map<String, Object> account = CommonApi.account(user);
        assertEquals(1, account.get("auth_status"));
        assertEquals("Harbour Tools Ltd", account.get("name"));
        assertEquals("88 Harbour Road", account.get("address"));
        assertEquals("31.2304", account.get("latitude"));
        assertEquals("Li Wei", account.get("legalPerson"));
        assertEquals("Zhang Min", account.get("business_person"));
        assertEquals(1, CommonUtil.auditStatus());
    }
}

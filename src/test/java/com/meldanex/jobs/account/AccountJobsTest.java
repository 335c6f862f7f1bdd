/*
 * Exercises the account screens end to end against the in-process API server, which each test
 * starts emptied. The tests fill forms through helpers of AccountScreens and take verification
 * codes from codeSentTo. They check the opened screen's intent, the latest toast, the values
 * cached on the device and the server's own records. Several tests wait on a condition rather than
 * a fixed time, since answers come back on other threads.
 */
package com.meldanex.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.SelectActivity;
import com.meldanex.jobs.company.account.view.AuthenticationActivity;
import com.meldanex.jobs.entity.LoginEntity;
import com.meldanex.jobs.net.RetrofitUtil;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.BindPhoneActivity;
import com.meldanex.jobs.view.activity.LoginActivity;
import com.meldanex.jobs.view.activity.StartActivity;
import com.meldanex.jobs.view.activity.my.MyAcceptActivity;
import com.meldanex.jobs.view.fragment.BindFragment;
import com.meldanex.jobs.view.fragment.LoginFragment;

import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * One test each: from the app's start through the login, register, recovery,
 * agreement, bind and account-type screens, against the API stand-in.
 */
public class AccountJobsTest extends AccountScreens {

    @Test
    public void logInOpensHomeWithImConnected() {
        // The user exists only on the server, so the login screen must fetch its token itself.
        Map<String, Object> user = AccountApi.createUser(server.store, "13900000001", "secret1", 1);
        LoginActivity login = loginScreen();

        Intent next = logIn(login, "13900000001", "secret1");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The cached token must be the one the server issued for this user, and the IM client must
        // have connected with the user's id.
        assertEquals(user.get("token"), CommonUtil.acacheToken());
        assertEquals(1, CommonUtil.acacheUserType());
        assertEquals(String.valueOf(user.get("id")), RongIMClient.getInstance().getCurrentUserId());
        // The login screen closes itself after opening the home screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void thirdPartySignInShowsCancelled() {
        LoginActivity login = loginScreen();

        // The expected result is a toast asking to install WeChat: no screen opens, the login
        // screen stays, and the server still has no users.
        click(login.getWindow().getDecorView(), R.id.user_login_wechat);
        settle();

        assertEquals(login.getString(R.string.Please_install_weChat), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals(0, server.store.table("users").size());
    }

    @Test
    public void bindPageBindsPhoneAndEntersApp() {
        Map<String, String> params = new HashMap<>();
        params.put("nickname", "Sam");
        params.put("avatar", "");
        params.put("openId", "wx-open-1");
        params.put("gender", "1");
        params.put("thirdType", "wx");
        // Calls the third-party login endpoint directly and blocks for its first answer; the test
        // needs code 2007 before the bind screen is built from that answer.
        LoginEntity answer = RetrofitUtil.getApiService().thirdLogin(params).blockingFirst();
        assertEquals(2007, answer.getCode());
        Bundle bundle = new Bundle();
        // The answer travels serialized in a Bundle under "bean", and that Bundle is the intent's
        // "bundle" extra.
        bundle.putSerializable("bean", answer);
        BindPhoneActivity bind = launch(BindPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BindPhoneActivity.class).putExtra("bundle", bundle));
        // Picks the BindFragment page whose isPhone argument is true.
        View phoneTab = page(bind, BindFragment.class, f -> f.getArguments().getBoolean("isPhone"));

        type(phoneTab, R.id.bind_account_et, "13900000003");
        click(phoneTab, R.id.verifi_code_btn);
        // The verification code comes from codeSentTo for that phone, after the code button has
        // asked the server for one.
        type(phoneTab, R.id.verifi_code_et, codeSentTo("13900000003"));
        click(phoneTab, R.id.bind_commit_btn);
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        waitUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);

        assertEquals(SelectActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertEquals(bind.getString(R.string.login_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals("13900000003", CommonUtil.getPhone());
        assertEquals("13900000003", AccountApi.findUser(server.store, "13900000003").get("phone"));
    }

    @Test
    public void registerByPhoneThenLogIn() {
        LoginActivity login = loginScreen();
        click(login.getWindow().getDecorView(), R.id.user_register_tv);
        // The register page is the LoginFragment whose type argument is 3 and whose isPhone
        // argument is true.
        View phoneTab = page(login, LoginFragment.class, f -> f.getArguments().getInt("type") == 3
                && f.getArguments().getBoolean("isPhone"));

        type(phoneTab, R.id.account_et, "13900000004");
        click(phoneTab, R.id.verify_code_btn);
        type(phoneTab, R.id.verify_code_et, codeSentTo("13900000004"));
        type(phoneTab, R.id.password_et, "secret4");
        type(phoneTab, R.id.comfirm_password_et, "secret4");
        ((RadioButton) phoneTab.findViewById(R.id.rgi_person)).setChecked(true);
        register(phoneTab);
        // Registration counts as done when the screen is back in its login state.
        waitUntil(() -> login.currType == LoginActivity.loginType);

        assertEquals(login.getString(R.string.registered_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(1, AccountApi.findUser(server.store, "13900000004").get("account_type"));
        assertEquals(MainActivity.class.getName(), logIn(login, "13900000004", "secret4").getComponent().getClassName());
    }

    @Test
    public void recoverPasswordByEmail() {
        AccountApi.createUser(server.store, "ann@example.com", "oldpass1", 1);
        LoginActivity login = loginScreen();
        click(login.getWindow().getDecorView(), R.id.forget_password_tv);
        // Tab index 1 holds the email form; its page is found by type 2 with isPhone false.
        selectTab(login, 1);
        View emailTab = page(login, LoginFragment.class, f -> f.getArguments().getInt("type") == 2
                && !f.getArguments().getBoolean("isPhone"));

        type(emailTab, R.id.find_account_et, "ann@example.com");
        click(emailTab, R.id.find_verify_code_btn);
        String code = codeSentTo("ann@example.com");
        type(emailTab, R.id.find_verify_code_et, code);
        View resend = emailTab.findViewById(R.id.find_verify_code_btn);
        // Once the code has been sent, the resend button stays disabled during its countdown.
        waitUntil(() -> !resend.isEnabled());
        // Advances the main looper's clock by 61 seconds without real waiting, which is enough for
        // the countdown to end and the button to come back; the typed code must survive this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        assertEquals(code, text(emailTab, R.id.find_verify_code_et));
        type(emailTab, R.id.find_again_password_et, "newpass1");
        type(emailTab, R.id.find_confirm_password_et, "newpass1");
        click(emailTab, R.id.find_commit_btn);
        waitUntil(() -> login.currType == LoginActivity.loginType);
        assertEquals(login.getString(R.string.modify_successfully), ShadowToast.getTextOfLatestToast());

        // The old password must now fail with its toast and open no screen, while the new one
        // opens the home screen.
        pressLogin(login, "ann@example.com", "oldpass1");
        String wrong = login.getString(R.string.import_mixture_password);
        waitUntil(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), logIn(login, "ann@example.com", "newpass1").getComponent().getClassName());
    }

    @Test
    public void readAgreementFromRegisterPage() {
        LoginActivity login = loginScreen();
        click(login.getWindow().getDecorView(), R.id.user_register_tv);
        View phoneTab = page(login, LoginFragment.class, f -> f.getArguments().getInt("type") == 3
                && f.getArguments().getBoolean("isPhone"));

        click(phoneTab, R.id.register_agreement_cv_ll);
        TextView content = login.findViewById(R.id.agreement_content_tv);
        waitUntil(() -> content.getText().length() > 0);

        // The shown text must equal the first seeded agreement's en_content with its HTML markup
        // turned to plain text by Html.fromHtml.
        String seeded = String.valueOf(server.store.table("agreements").all().get(0).get("en_content"));
        assertEquals(Html.fromHtml(seeded).toString(), content.getText().toString());
        assertTrue(content.getText().toString().startsWith("Service agreement"));
        // The back key closes the agreement and returns the screen to its register state, with the
        // comm_cv_ll view visible again.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(LoginActivity.registerType, login.currType);
        assertEquals(View.VISIBLE, login.findViewById(R.id.comm_cv_ll).getVisibility());
    }

    @Test
    public void chooseAccountType() {
        // With account type 0, the start screen must open SelectActivity, as startToSelect checks.
        Map<String, Object> person = loginAs(0, "13900000005", "secret5");
        SelectActivity select = startToSelect();
        click(select.getWindow().getDecorView(), R.id.tvPerson);
        waitUntil(() -> shadowOf(select).peekNextStartedActivity() != null);
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(MyAcceptActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("Type", 0));
        // The map read here is the one loginAs returned, so this line expects the server to have
        // changed that record in place.
        assertEquals(1, person.get("account_type"));
        assertEquals(1, CommonUtil.acacheUserType());

        // A second user replaces the first user's cached log-in before the start screen runs
        // again.
        Map<String, Object> company = loginAs(0, "13900000006", "secret6");
        SelectActivity select2 = startToSelect();
        click(select2.getWindow().getDecorView(), R.id.tvCompany);
        waitUntil(() -> shadowOf(select2).peekNextStartedActivity() != null);
        next = shadowOf(select2).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals(2, company.get("account_type"));
    }

    @Test
    public void expiredLoginGoesBackToLogin() {
        Map<String, Object> user = loginAs(0, "13900000007", "secret7");
        SelectActivity select = startToSelect();
        // A new server-side log-in for the same user turns the token cached on the device into an
        // old one, and the tap's request then carries that old token.
        AccountApi.logIn(server, user);

        click(select.getWindow().getDecorView(), R.id.tvPerson);
        String abnormal = select.getString(R.string.account_abnormal);
        waitUntil(() -> abnormal.equals(ShadowToast.getTextOfLatestToast()));

        // The intent is read from the application's record of started screens. The user's
        // account_type must stay 0, and the device must be logged out.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(CommonUtil.isLogin());
        assertEquals(0, user.get("account_type"));
    }

    private static SelectActivity startToSelect() {
        StartActivity start = launch(StartActivity.class);
        // The splash opens its next screen only after a delay, so the test waits for it before
        // next() checks that the screen is SelectActivity and launches it.
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        return next(start, SelectActivity.class);
    }
}

/*
 * Drives the login and registration screens, and the API service directly, against the server's
 * store, and checks the outcome both on screen and in the store. Each test seeds users with
 * AccountApi.createUser and then uses the helpers inherited from AccountScreens, which type into
 * fields, press buttons and wait for a toast, a started screen or a stored change. Registration
 * and third-party binding read the verification code the server recorded in store.codes, so a code
 * must be requested before it is read or typed.
 */
package com.meldanex.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.SelectActivity;
import com.meldanex.jobs.company.account.view.AuthenticationActivity;
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.entity.LoginEntity;
import com.meldanex.jobs.net.ApiService;
import com.meldanex.jobs.net.RetrofitUtil;
import com.meldanex.jobs.server.AccountApi;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.LoginActivity;
import com.meldanex.jobs.view.fragment.LoginFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The rules the account screens rest on: where a login leads by account type and audit
 * status, refused logins, the checks of registration, and the third-party answer 2007 until a
 * phone number or e-mail address is bound.
 */
public class AccountRulesTest extends AccountScreens {

    @Test
    public void loginGoesByAccountTypeAndAuditStatus() {
        // A type 2 user with no account map yet: its login must open AuthenticationActivity with
        // the extra type set to 1.
        Map<String, Object> company = AccountApi.createUser(server.store, "13900000011", "secret1", 2);
        Intent next = logIn(launch(LoginActivity.class), "13900000011", "secret1");
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));

        // The test changes the returned user map in place and expects the next login to see it:
        // with auth_status 1 the same user now reaches CompanyMainActivity.
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("auth_status", 1);
        company.put("account", account);
        next = logIn(launch(LoginActivity.class), "13900000011", "secret1");
        assertEquals(CompanyMainActivity.class.getName(), next.getComponent().getClassName());

        // A user of type 0, here signed in by e-mail address, is sent to SelectActivity.
        AccountApi.createUser(server.store, "nobody@example.com", "secret2", 0);
        next = logIn(launch(LoginActivity.class), "nobody@example.com", "secret2");
        assertEquals(SelectActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedLoginsStayOnLoginWithoutCaching() {
        AccountApi.createUser(server.store, "13900000012", "secret1", 1);
        LoginActivity login = launch(LoginActivity.class);

        // Two refusals are checked in turn: a known account with a wrong password, then an account
        // that was never created.
        pressLogin(login, "13900000012", "wrong1");
        String wrongPassword = login.getString(R.string.import_mixture_password);
        // The toast appears only once the login request has answered, so the test polls for it
        // instead of asserting at once.
        waitUntil(() -> wrongPassword.equals(ShadowToast.getTextOfLatestToast()));

        pressLogin(login, "13900000099", "secret1");
        String loginError = login.getString(R.string.login_error);
        waitUntil(() -> loginError.equals(ShadowToast.getTextOfLatestToast()));

        // Neither refusal may start another screen or leave the app marked as logged in.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(CommonUtil.isLogin());
    }

    @Test
    public void registrationChecksCodeAccountAndPasswords() {
        LoginActivity login = launch(LoginActivity.class);
        // Opens registration from the login screen and then its second tab; page waits for the
        // visible LoginFragment whose arguments hold type 3 and isPhone false, the e-mail page.
        click(login.getWindow().getDecorView(), R.id.user_register_tv);
        selectTab(login, 1);
        View emailTab = page(login, LoginFragment.class, f -> f.getArguments().getInt("type") == 3
                && !f.getArguments().getBoolean("isPhone"));
        ((RadioButton) emailTab.findViewById(R.id.rgi_firm)).setChecked(true);

        // Passwords that differ are caught before any request is sent, and the error text below
        // the password fields is shown.
        type(emailTab, R.id.account_et, "firm@example.com");
        type(emailTab, R.id.password_et, "secret2");
        type(emailTab, R.id.comfirm_password_et, "secret3");
        register(emailTab);
        TextView passwordError = emailTab.findViewById(R.id.register_password_error_tv);
        assertEquals(View.VISIBLE, passwordError.getVisibility());
        assertEquals(login.getString(R.string.two_passwords_do_not_match), passwordError.getText().toString());

        // Requesting a code makes the server record it under the address, and codeSentTo waits
        // until it is there.
        click(emailTab, R.id.verify_code_btn);
        String code = codeSentTo("firm@example.com");
        type(emailTab, R.id.comfirm_password_et, "secret2");
        // Picks six digits that differ from the sent code: if the code is 111111 it types 222222,
        // otherwise 111111, so the wrong-code case can never match by chance.
        type(emailTab, R.id.verify_code_et, code.equals("111111") ? "222222" : "111111");
        register(emailTab);
        waitUntil(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must leave no user behind.
        assertNull(AccountApi.findUser(server.store, "firm@example.com"));

        type(emailTab, R.id.verify_code_et, code);
        register(emailTab);
        // Success shows as the activity switching its current type back to the login type, and the
        // stored user then has account_type 2 from the firm radio button.
        waitUntil(() -> login.currType == LoginActivity.loginType);
        assertEquals(2, AccountApi.findUser(server.store, "firm@example.com").get("account_type"));

        // The same code is sent again straight through the API: findPassword refuses it, and
        // register refuses the account that now exists.
        Map<String, String> again = new HashMap<>();
        again.put("account", "firm@example.com");
        again.put("password", "secret4");
        again.put("code", code);
        again.put("accountType", "1");
        assertEquals("Wrong verification code", RetrofitUtil.getApiService().findPassword(again).blockingFirst().getMsg());
        assertEquals("This account is registered already", RetrofitUtil.getApiService().register(again).blockingFirst().getMsg());
    }

    @Test
    public void thirdPartyAccountAnswers2007UntilBound() {
        // A phone user exists first, so binding a third-party login to that number can be refused.
        AccountApi.createUser(server.store, "13900000014", "secret1", 1);
        ApiService api = RetrofitUtil.getApiService();
        // A QQ login with an openId that no user has yet: the answer is 2007 but still carries a
        // token, which every later bind call sends.
        Map<String, String> params = new HashMap<>();
        params.put("nickname", "Kim");
        params.put("avatar", "");
        params.put("openId", "qq-open-1");
        params.put("gender", "0");
        params.put("thirdType", "qq");
        LoginEntity first = api.thirdLogin(params).blockingFirst();
        assertEquals(2007, first.getCode());
        String token = first.getData().getToken();

        Map<String, String> bind = new HashMap<>();
        bind.put("phone", "13900000014");
        // The code request gets a copy of the map, so the code added on the next line is never
        // part of it.
        api.sendVerifyCode(new HashMap<>(bind)).blockingFirst();
        bind.put("code", server.store.codes.get("13900000014"));
        BaseEntity taken = api.threeBindPhone(bind, token).blockingFirst();
        assertEquals("This phone number belongs to another account", taken.getMsg());

        // A free number: a wrong code is refused first, then the recorded code binds it with 2000.
        bind.put("phone", "13900000015");
        api.sendVerifyCode(new HashMap<>(bind)).blockingFirst();
        bind.put("code", "x");
        assertEquals("Wrong verification code", api.threeBindPhone(bind, token).blockingFirst().getMsg());
        bind.put("code", server.store.codes.get("13900000015"));
        assertEquals(2000, api.threeBindPhone(bind, token).blockingFirst().getCode());

        // Logging in again with the same openId now succeeds and returns the bound phone and
        // account type 0; the store holds just two users, so binding filled in the third-party
        // user instead of adding one.
        LoginEntity again = api.thirdLogin(params).blockingFirst();
        assertEquals(2000, again.getCode());
        assertEquals("13900000015", again.getData().getObject().getPhone());
        assertEquals(0, again.getData().getObject().getAccount_type());
        assertEquals(2, server.store.table("users").size());
    }
}

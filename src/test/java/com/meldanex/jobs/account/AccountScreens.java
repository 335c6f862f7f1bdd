package com.meldanex.jobs.account;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.R;
import com.meldanex.jobs.view.activity.LoginActivity;
import com.meldanex.jobs.view.activity.StartActivity;

import java.util.function.Predicate;

/**
 * The steps the account tests take on the app's screens: reaching the login screen from the app's
 * start, logging in, and finding the pages of the register, recovery and bind tabs.
 */
abstract class AccountScreens extends AppTestCase {

    /** The login screen as the app opens it at a first start: the guide's button on its last page. */
    static LoginActivity loginScreen() {
        StartActivity start = launch(StartActivity.class);
        finishGuide(start);
        return next(start, LoginActivity.class);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** Types the account and password into the login page and presses the login button. */
    static void pressLogin(LoginActivity login, String account, String password) {
        View root = login.getWindow().getDecorView();
        type(root, R.id.login_account_et, account);
        type(root, R.id.login_password_et, password);
        click(root, R.id.login_login_btn);
    }

    /** Logs in on the login page and returns the screen the app opens then. */
    static Intent logIn(LoginActivity login, String account, String password) {
        pressLogin(login, account, password);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Taps the tab of that index (the tabs of the register, recovery and bind pages). */
    static void selectTab(FragmentActivity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.comm_tablelayout)).getTabAt(index).select();
    }

    /** The view of the shown tab page (a fragment of the given class whose arguments match). */
    static View page(FragmentActivity activity, Class<? extends Fragment> type, Predicate<Fragment> matches) {
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.isAdded() && fragment.getView() != null
                        && fragment.getUserVisibleHint() && matches.test(fragment)) {
                    found[0] = fragment;
                    return true;
                }
            }
            return false;
        });
        return found[0].getView();
    }

    /** The verification code the stand-in sent to the address (it prints it on its console). */
    static String codeSentTo(String address) {
        waitUntil(() -> server.store.codes.containsKey(address));
        return server.store.codes.get(address);
    }

    /** Presses register after the double-click guard's 800 ms. */
    static void register(View tab) {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        click(tab, R.id.register_btn);
    }
}

// Stand-in for MobTech ShareSDK (cn.sharesdk, com.mob), written for this project.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

/**
 * A sign-in/share platform. Nothing can be signed in to or shared from here: every action ends
 * with onCancel(platform, action) on the listener, on the main thread.
 */
public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    /** The package of the platform's own app, which isClientValid looks for. */
    protected abstract String getClientPackage();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Chooses between the platform app's sign-in and a web page; neither is reached here. */
    public void SSOSetting(boolean disabled) {
    }

    /** Whether the platform's app is installed. */
    public boolean isClientValid() {
        Context context = MobSDK.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAuthValid() {
        return db.isValid();
    }

    /** Forgets the signed-in account; there never is one here. */
    public void removeAccount(boolean removeCookie) {
    }

    public void showUser(String account) {
        reportCancel(ACTION_USER_INFOR);
    }

    public PlatformDb getDb() {
        return db;
    }

    void reportCancel(final int action) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onCancel(Platform.this, action);
            }
        });
    }
}

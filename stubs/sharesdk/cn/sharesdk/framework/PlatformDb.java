// Stand-in for MobTech ShareSDK (cn.sharesdk, com.mob), written for this project.
package cn.sharesdk.framework;

/**
 * The signed-in account of a platform. The stand-in never signs in, so there is no account and
 * every getter answers null.
 */
public class PlatformDb {
    public String getToken() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public boolean isValid() {
        return false;
    }
}

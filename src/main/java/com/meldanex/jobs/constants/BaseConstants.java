/*
 * String name constants for image, temp and share storage, shared through an interface.
 */
package com.meldanex.jobs.constants;

public interface BaseConstants {
    String APP_IMAGE = "image";
    String APP_TMP = "temp";
    String APP_SHARE = "app_share";
    String APP_SHARE_USER = "app_user_share";

}

/*
 * Returns the language code stored under the key "language" in ACache, using the no-argument
 * ACache.get() when context is null, and falls back to "EN" when nothing is stored.
 */
package com.meldanex.jobs.util;

import android.content.Context;

public class LanguageUtil {

  private static String CN = "CN";
  private static String EN = "EN";

  public static String getLanguage(Context context) {
    ACache acache;
    if (context==null) {
      acache= ACache.get();
    }else {
      acache=ACache.get(context);
    }
    String language=acache.getAsString("language");
    if (!CommonUtil.isNoEmpty(language)) {
      language=EN;
    }
    return language;
  }

    public static void updateLanguage(String language) {}
}

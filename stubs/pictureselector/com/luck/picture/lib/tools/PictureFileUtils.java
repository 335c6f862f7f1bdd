// Stand-in for the PictureSelector 2.x library (com.luck.picture.lib), written for this project.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/**
 * The selector's cache folder, where picked content and camera shots are copied.
 */
public final class PictureFileUtils {

    private static final String CACHE_FOLDER = "picture_selector";

    private PictureFileUtils() {
    }

    /** The cache folder, made if missing. */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_FOLDER);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Deletes everything in the cache folder. */
    public static void deleteCacheDirFile(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_FOLDER);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

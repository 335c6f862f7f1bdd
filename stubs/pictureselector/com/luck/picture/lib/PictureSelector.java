// Stand-in for the PictureSelector 2.x library (com.luck.picture.lib), written for this project.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the picture selector: opens the system gallery or camera for an Activity or
 * Fragment, and turns the result Intent into local files.
 */
public final class PictureSelector {

    /** Set by the last forResult, read when the result comes back. */
    static Context sAppContext;
    static int sMimeType;
    static boolean sCompress;
    static boolean sCrop;
    static String sImageFormat = PictureMimeType.PNG;

    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    Activity getActivity() {
        return mActivity;
    }

    Fragment getFragment() {
        return mFragment;
    }

    /**
     * Reads the picked items from a gallery or camera result: file URIs give their path, content
     * URIs and camera thumbnails are copied into the cache folder first.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library returns its selection as a list stored in the result Intent's extras; this
        // stub rebuilds the list from the Intent's clip data, its single data URI or a camera
        // thumbnail.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            LocalMedia media = fromUri(uri);
            if (media != null) {
                result.add(media);
            }
        }
        Bundle extras = data.getExtras();
        Object thumbnail = extras != null ? extras.get("data") : null;
        if (uris.isEmpty() && thumbnail instanceof Bitmap) {
            LocalMedia media = fromBitmap((Bitmap) thumbnail);
            if (media != null) {
                result.add(media);
            }
        }
        return result;
    }

    private static LocalMedia fromUri(Uri uri) {
        String path;
        String mime = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
            String extension = MimeTypeMap.getFileExtensionFromUrl(path);
            if (extension != null && !extension.isEmpty()) {
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            }
        } else if ("content".equals(uri.getScheme()) && sAppContext != null) {
            mime = sAppContext.getContentResolver().getType(uri);
            path = copyToCache(uri, mime);
        } else {
            return null;
        }
        if (path == null) {
            return null;
        }
        return newMedia(path, mime != null ? mime : defaultMime());
    }

    private static LocalMedia fromBitmap(Bitmap bitmap) {
        if (sAppContext == null) {
            return null;
        }
        boolean png = PictureMimeType.PNG.equalsIgnoreCase(sImageFormat);
        File out = newCacheFile(png ? "png" : "jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, os);
        } catch (IOException e) {
            return null;
        }
        return newMedia(out.getAbsolutePath(), png ? "image/png" : "image/jpeg");
    }

    private static String copyToCache(Uri uri, String mime) {
        String extension = mime != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) : null;
        File out = newCacheFile(extension);
        try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            out.delete();
            return null;
        }
        return out.getAbsolutePath();
    }

    private static File newCacheFile(String extension) {
        File dir = PictureFileUtils.getCacheDir(sAppContext);
        String name = "media_" + System.nanoTime();
        return new File(dir, extension != null && !extension.isEmpty() ? name + "." + extension : name);
    }

    private static LocalMedia newMedia(String path, String mime) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setPictureType(mime);
        // No compression or cropping runs here: the flags are set and both paths point at the
        // original file, whereas the library writes compressed and cropped copies to new paths.
        if (sCompress) {
            media.setCompressed(true);
            media.setCompressPath(path);
        }
        if (sCrop) {
            media.setCut(true);
            media.setCutPath(path);
        }
        return media;
    }

    private static String defaultMime() {
        return sMimeType == PictureMimeType.ofVideo() ? "video/mp4" : "image/jpeg";
    }
}

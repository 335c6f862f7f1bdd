// Stand-in for the PictureSelector 2.x library (com.luck.picture.lib), written for this project.
package com.luck.picture.lib.config;

/**
 * The kinds of media the selector can open, and the image file suffix.
 */
public final class PictureMimeType {

    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}

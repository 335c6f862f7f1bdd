// Stand-in for the PictureSelector 2.x library (com.luck.picture.lib), written for this project.
package com.luck.picture.lib.config;

/**
 * Selection modes and the usual request code of the picture selector.
 */
public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}

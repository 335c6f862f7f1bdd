// Stand-in for the PictureSelector 2.x library (com.luck.picture.lib), written for this project.
package com.luck.picture.lib.rxbus2;

/**
 * Where an {@link RxBus} subscriber method runs: on the posting thread, the main thread or a new
 * thread.
 */
public enum ThreadMode {
    CURRENT_THREAD, MAIN, NEW_THREAD
}

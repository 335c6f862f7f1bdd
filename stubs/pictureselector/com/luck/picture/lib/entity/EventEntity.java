// Stand-in for the PictureSelector 2.x library (com.luck.picture.lib), written for this project.
package com.luck.picture.lib.entity;

/**
 * An event posted on the {@link com.luck.picture.lib.rxbus2.RxBus}: what happened and a position.
 */
public class EventEntity {

    public int what;
    public int position;

    public EventEntity(int what, int position) {
        this.what = what;
        this.position = position;
    }
}

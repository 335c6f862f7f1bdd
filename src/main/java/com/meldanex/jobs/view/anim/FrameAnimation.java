/*
 * Keeps a reference to the ImageView passed to the constructor; the class defines no other
 * behavior.
 */
package com.meldanex.jobs.view.anim;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

public class FrameAnimation {


    private  AnimationDrawable mAnimationDrawable;
    private  ImageView         mIvAnimation;

    public FrameAnimation(ImageView imageView) {
        this.mIvAnimation = imageView;

    }


}

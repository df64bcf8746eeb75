// Stand-in for Lottie's LottieDrawable: no animation file is decoded; a solid disc that pulses when played.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class LottieDrawable extends ShapeDrawable {
    public final ValueAnimator animator = ValueAnimator.ofInt(255, 96, 255);

    public LottieDrawable() {
        super(new OvalShape());
        getPaint().setColor(0xFF4CAF50);
        setIntrinsicWidth(96);
        setIntrinsicHeight(96);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> setAlpha((Integer) animation.getAnimatedValue()));
    }

    /** Plays the animation once. */
    public void playAnimation() {
        animator.start();
    }
}

// Stand-in for Lottie's LottieAnimationView: an ImageView showing a LottieDrawable.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;

import f6.g_2;

public class LottieAnimationView extends ImageView {
    /** The user actions taken on this view. */
    public final Set<g_2> k = new HashSet<>();
    public final LottieDrawable e = new LottieDrawable();

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(e);
    }
}

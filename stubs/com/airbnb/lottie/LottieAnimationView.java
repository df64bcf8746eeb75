// Stand-in for Lottie's LottieAnimationView: an ImageView showing a LottieDrawable.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;

public class LottieAnimationView extends ImageView {
    /** The user actions taken on this view. */
    public final Set<UserActionTaken> userActionsTaken = new HashSet<>();
    public final LottieDrawable lottieDrawable = new LottieDrawable();

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(lottieDrawable);
    }

    public enum UserActionTaken {
        PLAY_OPTION
    }
}

// Stand-in for media3's PlayerView: the frame where the video would show, with its resize mode.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {
    private int resizeMode;
    private androidx.media3.common.BasePlayer player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(androidx.media3.common.BasePlayer player) {
        this.player = player;
    }

    /** 0 fit, 3 fill, 4 zoom. */
    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }
}

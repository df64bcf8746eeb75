// Stand-in for media3's DefaultTimeBar: a plain view in the player controls.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DefaultTimeBar extends View {
    public DefaultTimeBar(Context context) {
        super(context);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

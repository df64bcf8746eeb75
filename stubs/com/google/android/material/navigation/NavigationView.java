// Stand-in for Material's NavigationView: a header and a menu list, padded by the window insets.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.delegate.Delegate;
import navmenu.NavMenuPresenter;
import viewcompat.InsetsSnapshot;

public class NavigationView extends FrameLayout {
    // The inset foreground; the view draws only while it is set.
    public Drawable insetForeground;
    // The last insets applied.
    public Rect insets;
    public final NavMenuPresenter presenter;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        ListView menuView = new ListView(context);
        content.addView(header);
        content.addView(menuView);
        addView(content);
        this.presenter = new NavMenuPresenter(header, menuView);
        Delegate listener = new Delegate(this);
        setOnApplyWindowInsetsListener((view, insets) -> listener.onApplyWindowInsets(view, new InsetsSnapshot(insets)).insets);
    }
}

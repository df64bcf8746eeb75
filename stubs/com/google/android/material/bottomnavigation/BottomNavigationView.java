// Stand-in for Material Components BottomNavigationView: one Button per menu item; a tap goes through the menu callback.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import app.delegate.Delegate;
import menu.MenuModel;
import navbar.PartnerAdHandle;

/**
 * Lays out each menu item as an equal-width Button in a horizontal LinearLayout, unlike Material
 * Components, whose bar is a FrameLayout subclass that draws its own item views.
 */
public class BottomNavigationView extends LinearLayout {
    /** The selected-item listener. */
    public PartnerAdHandle selectedListener;
    public final MenuModel menuModel;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFF212121);
        menuModel = new MenuModel(new PopupMenu(context, this).getMenu(), new Delegate(this));
    }

    public void setOnItemSelectedListener(PartnerAdHandle listener) {
        this.selectedListener = listener;
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menuModel.menu);
        removeAllViews();
        // Selected: white, others: grey, on the dark bar.
        ColorStateList textColors = new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}}, new int[] {0xFFFFFFFF, 0xFF9E9E9E});
        for (int i = 0; i < menuModel.menu.size(); i++) {
            MenuItem item = menuModel.menu.getItem(i);
            Button button = new Button(getContext());
            button.setId(item.getItemId());
            button.setText(item.getTitle());
            button.setTextColor(textColors);
            button.setBackground(null);
            button.setSelected(i == 0);
            button.setOnClickListener(v -> {
                // As with a framework menu, the item is selected unless the callback consumes it.
                if (!menuModel.callback.onMenuItemSelected(menuModel, item)) {
                    for (int j = 0; j < getChildCount(); j++) {
                        getChildAt(j).setSelected(getChildAt(j) == v);
                    }
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}

package menu;

import android.view.Menu;

/** A menu and the callback its item selections go to. */
public class MenuModel {
    public final Menu menu;
    public final MenuCallback callback;

    public MenuModel(Menu menu, MenuCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}

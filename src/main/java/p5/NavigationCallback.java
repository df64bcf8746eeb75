/*
 * Declares one callback method, openHome, which takes no arguments and returns nothing.
 */
package p5;

public interface NavigationCallback {
    void openHome();
}

/*
 * Callback receiving a selected stream's url, title and further values.
 */
package v5;

public interface StreamSelectionListener {
    void onStreamSelected(String url, String title, String info, String extra, int index, boolean flag);
}

package viewmodels;

/**
 * Told when a group of a list is tapped.
 */
public interface ListCallback {
    void onGroupSelected(String groupId, String name);
}

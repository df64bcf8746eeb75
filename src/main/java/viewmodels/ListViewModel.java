package viewmodels;

/**
 * Kept per list kind by the activity: what a tap on one of its groups does.
 */
public class ListViewModel {
    /**
     * Set for the sports list.
     */
    public boolean enabled;
    public ListCallback callback;
}

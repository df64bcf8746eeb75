package renderer;

/**
 * Told when what a renderer can play has changed.
 */
public interface CapabilitiesListener {

    void onCapabilitiesChanged();
}

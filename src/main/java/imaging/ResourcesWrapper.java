package imaging;

import android.content.res.Resources;

import engine.ResourceHolder;

/**
 * A resource transcoded for display with the given Resources.
 */
public class ResourcesWrapper implements ResourceHolder {
    public final Resources resources;
    public final ResourceHolder resource;

    public ResourcesWrapper(Resources resources, ResourceHolder resource) {
        this.resources = resources;
        this.resource = resource;
    }
}

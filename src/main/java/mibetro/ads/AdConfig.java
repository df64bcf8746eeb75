/*
 * Value object for the app's ad configuration: the partner app id, the partner app key, and a map
 * of placements keyed by name, in which AdManager looks up "default". equals compares all three
 * fields, and hashCode combines the same three, so equal configs hash alike.
 */
package mibetro.ads;

import java.util.LinkedHashMap;

public final class AdConfig {
    public final String partnerAppId;
    public final String partnerAppKey;
    public final LinkedHashMap placements;

    public AdConfig(String partnerAppId, String partnerAppKey, LinkedHashMap placements) {
        this.partnerAppId = partnerAppId;
        this.partnerAppKey = partnerAppKey;
        this.placements = placements;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdConfig)) {
            return false;
        }
        AdConfig adConfig = (AdConfig) obj;
        if (!this.partnerAppId.equals(adConfig.partnerAppId) || !this.partnerAppKey.equals(adConfig.partnerAppKey) || !this.placements.equals(adConfig.placements)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: an id hash of 1, key hash of 2 and placements hash of 3 give 3 + (1*31 + 2)*31
        // = 1026.
        return this.placements.hashCode() + (this.partnerAppId.hashCode() * 31 + this.partnerAppKey.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "MibeTroConfig(partnerAppId=" + this.partnerAppId + ", partnerAppKey=" + this.partnerAppKey + ", placements=" + this.placements + ')';
    }
}

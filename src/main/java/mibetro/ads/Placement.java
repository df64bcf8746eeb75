/*
 * Value pair naming the ad source: the placementId and unitId passed to the partner handler
 * constructors. equals compares both fields, and hashCode combines them.
 */
package mibetro.ads;

import kotlin.jvm.internal.Intrinsics;

public final class Placement {
    public final String placementId;
    public final String unitId;

    public Placement(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Placement)) {
            return false;
        }
        Placement placement = (Placement) obj;
        if (!Intrinsics.areEqual(this.placementId, placement.placementId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unitId, placement.unitId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: placementId hash 2 and unitId hash 5 give 5 + 2*31 = 67.
        return this.unitId.hashCode() + (this.placementId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Placement(placementId=" + this.placementId + ", unitId=" + this.unitId + ')';
    }
}

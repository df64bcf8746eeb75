// Stand-in for a media3 TrackSelectionParameters listener argument; the stand-in engine never reports one.
package v1;

public final class r0_2 {
}

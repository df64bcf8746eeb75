// Stand-in for a media3 Tracks listener argument; the stand-in engine never reports one.
package v1;

public final class s0_2 {
}

// Stand-in for a media3 MediaItem listener argument; the stand-in engine never reports one.
package v1;

public final class f0_2 {
}

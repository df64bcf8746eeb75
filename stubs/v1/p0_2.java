// Stand-in for a media3 MediaMetadata listener argument; the stand-in engine never reports one.
package v1;

public final class p0_2 {
}

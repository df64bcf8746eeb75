// Stand-in for a media3 AudioAttributes listener argument; the stand-in engine never reports one.
package v1;

public final class i0_2 {
}

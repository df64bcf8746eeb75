// Stand-in for a media3 VideoSize listener argument; the stand-in engine never reports one.
package v1;

public final class k1_2 {
}

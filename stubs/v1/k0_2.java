// Stand-in for a media3 player listener argument; the stand-in engine never reports one.
package v1;

public final class k0_2 {
}

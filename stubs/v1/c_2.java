// Stand-in for a media3 Player.Commands listener argument; the stand-in engine never reports one.
package v1;

public final class c_2 {
}

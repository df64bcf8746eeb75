// Stand-in for a media3 PositionInfo listener argument; the stand-in engine never reports one.
package v1;

public final class u0_2 {
}

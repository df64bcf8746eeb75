// Stand-in for a media3 PlaybackParameters listener argument; the stand-in engine never reports one.
package v1;

public final class m1_2 {
}

// Stand-in for a media3 MediaMetadata listener argument (the one type that two callbacks share); the stand-in engine never reports one.
package v1;

public final class i0_2 {
}

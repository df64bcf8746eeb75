// Stand-in for a media3 Timeline listener argument; the stand-in engine never reports one.
package v1;

public final class e1 {
}

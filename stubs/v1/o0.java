// Stand-in for media3's PlaybackException: a playback error with its code.
package v1;

public class o0 extends Exception {
    /** Error code: 2001 the connection failed, 2004 the server answered an error status. */
    public final int a;

    public o0(String message, int a) {
        super(message);
        this.a = a;
    }
}

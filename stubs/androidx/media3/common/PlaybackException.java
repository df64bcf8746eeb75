// Stand-in for media3's PlaybackException: a playback error with its code.
package androidx.media3.common;

public class PlaybackException extends Exception {
    /** Error code: 2001 the connection failed, 2004 the server answered an error status. */
    public final int errorCode;

    public PlaybackException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}

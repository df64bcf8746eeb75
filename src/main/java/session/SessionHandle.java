package session;

/**
 * The audio session that loudness control applies to; it follows the sink's session id.
 */
public final class SessionHandle {
    public int audioSessionId;

    public void setAudioSessionId(int audioSessionId) {
        this.audioSessionId = audioSessionId;
    }
}

package imaging;

import java.io.IOException;

/**
 * Thrown when the stream ends before a read could return anything.
 */
public class EndOfStreamException extends IOException {

    public EndOfStreamException() {
        super("Unexpected end of stream");
    }
}

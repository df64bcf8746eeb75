package imaging;

import java.io.IOException;

/**
 * Reads image header bytes from a stream.
 */
public interface ByteReader {

    int readUnsignedShort() throws IOException;

    short readShort() throws IOException;

    int readFully(int length, byte[] buffer) throws IOException;

    long skip(long count) throws IOException;
}

/*
 * Checks a Delegate stream reader over an InputStream, plus a ByteBuffer rewind helper. The
 * stalled stream never skips and returns at most one byte per bulk read, so the reader's skip and
 * readFully must loop over short results. assertEndOfStream expects readShort to throw
 * EndOfStreamException once the data has run out.
 */
package app.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import imaging.EndOfStreamException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegateBytesTest {

    /** Never skips, and reads at most one byte at a time. */
    private static InputStream stalled(byte[] bytes) {
        return new ByteArrayInputStream(bytes) {
            @Override
            public synchronized long skip(long n) {
                return 0;
            }

            @Override
            public synchronized int read(byte[] b, int off, int len) {
                // Clamping len to 1 makes every bulk read return a single byte, so a reader that
                // reads only once would come up short.
                return super.read(b, off, Math.min(len, 1));
            }
        };
    }

    private static void assertEndOfStream(Delegate reader) throws IOException {
        try {
            reader.readShort();
            fail("read past the end");
        } catch (EndOfStreamException expected) {
            // The stream is done.
        }
    }

    @Test
    public void readsBigEndianShortsAndUnsignedBytesUntilTheEnd() throws IOException {
        Delegate reader = new Delegate(new ByteArrayInputStream(new byte[] {0x12, 0x34, (byte) 0xff}));

        // Bytes 0x12 and 0x34 combine big-endian into 0x1234. readShort on the single remaining
        // byte 0xff then yields 255, the byte taken unsigned.
        assertEquals(0x1234, reader.readUnsignedShort());
        assertEquals(255, reader.readShort());
        assertEndOfStream(reader);
    }

    @Test
    public void skip_readsPastAStallAndStopsAtTheEnd() throws IOException {
        Delegate reader = new Delegate(stalled(new byte[] {1, 2, 3, 4}));

        // A negative count skips nothing.
        assertEquals(0, reader.skip(-1));
        // Skipping 2 of {1, 2, 3, 4} still succeeds although skip returns 0, so the bytes are
        // consumed by reading.
        assertEquals(2, reader.skip(2));
        // readShort then consumes just byte 3, leaving only byte 4, so the request to skip 5 on
        // the next line reports 1.
        assertEquals(3, reader.readShort());
        assertEquals(1, reader.skip(5));
        assertEndOfStream(reader);
    }

    @Test
    public void readFully_gathersShortReadsAndFailsOnlyWhenNothingIsLeft() throws IOException {
        Delegate reader = new Delegate(stalled(new byte[] {1, 2, 3}));
        byte[] buffer = new byte[4];

        // A count of 0 reads nothing. A count of 2 gathers bytes 1 and 2 one at a time. The next
        // request for 2 finds only byte 3, writes it at index 0 and returns 1 without failing;
        // readFully throws only when no byte at all remains.
        assertEquals(0, reader.readFully(0, buffer));
        assertEquals(2, reader.readFully(2, buffer));
        assertEquals(1, reader.readFully(2, buffer));
        assertEquals(3, buffer[0]);
        try {
            reader.readFully(1, buffer);
            fail("read past the end");
        } catch (EndOfStreamException expected) {
            // Nothing was left to read.
        }
    }

    @Test
    public void n_rewindsTheBuffer() {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {7, 8});
        buffer.get();

        // After one get the position is 1; rewindAndGet returns the same buffer with its position
        // reset, so the next get yields 7 again.
        assertSame(buffer, new Delegate(buffer).rewindAndGet());
        assertEquals(7, buffer.get());
    }
}

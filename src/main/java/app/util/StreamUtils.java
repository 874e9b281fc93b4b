/*
 * Drains an input stream into a byte array by copying it into an in-memory buffer, so the whole
 * content is held in memory at once.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {

    private StreamUtils() {
    }

    /** Everything left in the stream, as bytes. */
    public static byte[] readBytes(final InputStream input) throws IOException {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        files.StreamUtils.copy(input, output, 8192);
        return output.toByteArray();
    }
}

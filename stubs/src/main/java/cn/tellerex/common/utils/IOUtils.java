// Stand-in for the maker's cn.tellerex.common library (not to be had): stream helpers.
package cn.tellerex.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers.
 */
public class IOUtils {

    /** Writes the bytes to the stream and flushes it (the stream stays open). */
    public static void write(byte[] bytes, OutputStream out) throws IOException {
        out.write(bytes);
        out.flush();
    }

    /** Reads the stream to its end and closes it. */
    public static byte[] getBytes(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }
}

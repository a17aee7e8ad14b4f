// Stand-in for the maker's cn.tellerex.common library (not to be had): gzip.
package cn.tellerex.common.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.zip.GZIPInputStream;

/**
 * Gzip helpers.
 */
public class GzipUtils {

    /** Gunzips the bytes; bytes that are not gzip give an {@link UncheckedIOException}. */
    public static byte[] decompress(byte[] bytes) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

package encoding;

import java.nio.charset.StandardCharsets;

/**
 * Text forms of byte arrays for toString output.
 */
public final class ByteArrayFormat {

    private ByteArrayFormat() {
    }

    /** The bytes read as UTF-8 text. */
    public static String toDisplayString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

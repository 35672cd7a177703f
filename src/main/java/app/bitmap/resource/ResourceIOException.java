/*
 * An IOException subtype that carries only a message string, with a fixed serial version id.
 */
package app.bitmap.resource;

import java.io.IOException;

public final class ResourceIOException extends IOException {
    private static final long serialVersionUID = -4338378848813561757L;

    public ResourceIOException(String message) {
        super(message);
    }
}

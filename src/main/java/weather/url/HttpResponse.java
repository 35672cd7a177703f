package weather.url;

import java.io.Closeable;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The body stream of an HTTP response. Closing it closes the stream and then every closeable it
 * holds (the response body), which releases the connection; callers must close it when done.
 */
public class HttpResponse extends FilterInputStream {
    public final Closeable[] closeables;
    /**
     * What the stream wraps; 0, the only kind created, is a response body.
     */
    public final int kind;

    public HttpResponse(InputStream in, Closeable[] closeables, int kind) {
        super(in);
        this.closeables = closeables;
        this.kind = kind;
    }

    /**
     * Each closeable is closed even when closing the stream or an earlier closeable fails; the
     * first failure is then thrown.
     */
    @Override
    public void close() throws IOException {
        IOException failure = null;
        try {
            super.close();
        } catch (IOException exception) {
            failure = exception;
        }
        for (Closeable closeable : closeables) {
            try {
                closeable.close();
            } catch (IOException exception) {
                if (failure == null) {
                    failure = exception;
                }
            }
        }
        if (failure != null) {
            throw failure;
        }
    }
}

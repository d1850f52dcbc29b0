// Stand-in for RxHttp's upload progress body: counts bytes as OkHttp writes them and reports each
// new whole percent.
package rxhttp.wrapper.progress;

import java.io.IOException;

import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import rxhttp.wrapper.entity.Progress;

/**
 * Wraps a body, counts bytes as they pass a forwarding sink, and calls the listener only when
 * Progress.getProgress changes; listener errors surface as IOException.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final Consumer<Progress> listener;

    public ProgressRequestBody(RequestBody body, Consumer<Progress> listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;
            int lastPercent = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                Progress p = new Progress(written, total);
                if (p.getProgress() != lastPercent) {
                    lastPercent = p.getProgress();
                    try {
                        listener.accept(p);
                    } catch (Throwable t) {
                        throw new IOException(t);
                    }
                }
            }
        });
        body.writeTo(counting);
        counting.flush();
    }
}

// Stand-in for RxHttp's rxhttp.wrapper.param.JsonParam: params sent as one JSON object body.
package rxhttp.wrapper.param;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;
import rxhttp.RxHttp;

public class JsonParam extends Param {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public JsonParam add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public RequestBody getRequestBody() {
        try {
            return RxHttp.getConverter().convert(params);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

// Stand-in for RxHttp's rxhttp.wrapper.param.NoBodyParam: params go into the url's query.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.KeyValuePair;

/**
 * Appends added pairs in order as url query parameters, null values as empty strings; sends no
 * body.
 */
public class NoBodyParam extends Param {
    private final List<KeyValuePair> pairs = new ArrayList<>();

    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public NoBodyParam add(String key, Object value) {
        pairs.add(new KeyValuePair(key, value));
        return this;
    }

    public List<KeyValuePair> getKeyValuePairs() {
        return pairs;
    }

    @Override
    public HttpUrl getHttpUrl() {
        HttpUrl.Builder b = super.getHttpUrl().newBuilder();
        for (KeyValuePair p : pairs) {
            b.addQueryParameter(p.getKey(), p.getValue() == null ? "" : String.valueOf(p.getValue()));
        }
        return b.build();
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }
}

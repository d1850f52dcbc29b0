// Stand-in for RxHttp's rxhttp.wrapper.param.Param: url, method, headers and body of one request.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Holds one request's url, method and headers; buildRequest asks the subclass for its final url
 * and body.
 */
public abstract class Param {
    private String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();

    public Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Method getMethod() {
        return method;
    }

    public Param addHeader(String line) {
        headers.add(line);
        return this;
    }

    public Param addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    public abstract Param add(String key, Object value);

    public Param addAll(Map<String, ?> map) {
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) add(e.getKey(), e.getValue());
        }
        return this;
    }

    public HttpUrl getHttpUrl() {
        return HttpUrl.get(url);
    }

    public abstract RequestBody getRequestBody();

    public Request buildRequest() {
        return new Request.Builder().url(getHttpUrl()).headers(headers.build())
                .method(method.name(), getRequestBody()).build();
    }
}

// Stand-in for RxHttp's rxhttp.wrapper.param.Method: the HTTP methods the app sends.
package rxhttp.wrapper.param;

public enum Method {
    GET, POST;

    public boolean isGet() {
        return this == GET;
    }
}

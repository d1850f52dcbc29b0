// Stand-in for RxHttp's rxhttp.wrapper.parse.AbstractParser: turns an OkHttp Response into T.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.RxHttp;

public abstract class AbstractParser<T> {
    protected Type mType;

    /** Takes T from the subclass's generic superclass, e.g. new ResponseParser<User>() {}. */
    protected AbstractParser() {
        Type superType = getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) throw new RuntimeException("Missing type parameter.");
        mType = ((ParameterizedType) superType).getActualTypeArguments()[0];
    }

    public AbstractParser(Type type) {
        mType = type;
    }

    public abstract T onParse(Response response) throws IOException;

    /** Reads the body with the converter given to RxHttp.setConverter. */
    public <R> R convert(Response response, Type type) throws IOException {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("response body is null");
        return RxHttp.getConverter().convert(body, type);
    }
}

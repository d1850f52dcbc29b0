// Stand-in for RxHttp's rxhttp.wrapper.converter.FastJsonConverter: JSON bodies through fastjson.
package rxhttp.wrapper.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rxhttp.wrapper.callback.IConverter;

public class FastJsonConverter implements IConverter {
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=UTF-8");

    public static FastJsonConverter create() {
        return new FastJsonConverter();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T convert(ResponseBody body, Type type) throws IOException {
        String text = body.string();
        if (type == String.class) return (T) text;
        try {
            return JSON.parseObject(text, type);
        } catch (RuntimeException e) {
            throw new IOException("bad JSON reply: " + e.getMessage(), e);
        }
    }

    @Override
    public <T> RequestBody convert(T value) {
        return RequestBody.create(JSON.toJSONString(value), JSON_TYPE);
    }
}

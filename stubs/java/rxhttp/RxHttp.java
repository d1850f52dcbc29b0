// Stand-in for RxHttp's rxhttp.RxHttp (in the real library generated from the app's own Param and
// Parser classes): builds a request, sends it with OkHttp on Schedulers.io() and parses the reply.
package rxhttp;

import android.util.Log;

import com.library.common.http.GetMyFormParam;
import com.library.common.http.PostMyJsonFormParam;
import com.library.common.http.ResponseListParser;
import com.library.common.http.ResponsePageListParser;
import com.library.common.http.ResponseParser;
import com.library.common.http.Url;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.converter.FastJsonConverter;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.parse.AbstractParser;
import rxhttp.wrapper.progress.ProgressRequestBody;

@SuppressWarnings("unchecked")
public abstract class RxHttp<P extends Param, R extends RxHttp<P, R>> {
    private static OkHttpClient client;
    private static boolean debug;
    private static IConverter converter = FastJsonConverter.create();
    private static Function<Param, Param> onParamAssembly;

    protected final P param;
    Consumer<Progress> progressConsumer;
    Scheduler progressScheduler;

    protected RxHttp(P param) {
        this.param = param;
    }

    public static void init(OkHttpClient okHttpClient, boolean debugLog) {
        client = okHttpClient;
        debug = debugLog;
    }

    public static void setConverter(IConverter c) {
        converter = c;
    }

    public static IConverter getConverter() {
        return converter;
    }

    public static void setOnParamAssembly(Function<Param, Param> assembly) {
        onParamAssembly = assembly;
    }

    public static OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    /** A relative url is joined to Url.baseUrl, read when the request is made. */
    static String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        String base = Url.baseUrl;
        if (base.endsWith("/") && url.startsWith("/")) return base + url.substring(1);
        if (!base.endsWith("/") && !url.startsWith("/")) return base + "/" + url;
        return base + url;
    }

    public static RxHttpNoBodyParam GetMyForm(String url) {
        return new RxHttpNoBodyParam(new GetMyFormParam(resolve(url)));
    }

    public static RxHttpJsonParam PostMyJsonFormParam(String url) {
        return new RxHttpJsonParam(new PostMyJsonFormParam(resolve(url)));
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(new FormParam(resolve(url), Method.POST));
    }

    public P getParam() {
        return param;
    }

    public R addHeader(String key, String value) {
        param.addHeader(key, value);
        return (R) this;
    }

    public R add(String key, Object value) {
        param.add(key, value);
        return (R) this;
    }

    public R addAll(Map<String, ?> map) {
        param.addAll(map);
        return (R) this;
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(new ResponseListParser<T>(type));
    }

    public <T> Observable<List<T>> asResponsePageList(Class<T> type) {
        return asParser(new ResponsePageListParser<T>(type));
    }

    /**
     * Each subscription sends the request once; disposing cancels the call. With upload(...) set,
     * progress and then the result are delivered on the upload scheduler.
     */
    public <T> Observable<T> asParser(AbstractParser<T> parser) {
        final Consumer<Progress> progress = progressConsumer;
        Observable<Object> source = Observable.create(emitter -> {
            Response response = null;
            try {
                Param p = onParamAssembly == null ? param : onParamAssembly.apply(param);
                Request request = p.buildRequest();
                if (progress != null && request.body() != null) {
                    request = request.newBuilder().method(request.method(),
                            new ProgressRequestBody(request.body(), emitter::onNext)).build();
                }
                Call call = getOkHttpClient().newCall(request);
                emitter.setCancellable(call::cancel);
                response = call.execute();
                if (debug) {
                    Log.d("RxHttp", request.method() + " " + request.url() + " -> " + response.code()
                            + "\n" + response.peekBody(64 * 1024).string());
                }
                T t = parser.onParse(response);
                if (t == null) throw new NullPointerException("The onParse function returned a null value.");
                emitter.onNext(new Result(t));
                emitter.onComplete();
            } catch (Throwable e) {
                if (debug) Log.d("RxHttp", "request failed: " + e);
                emitter.tryOnError(e);
            } finally {
                if (response != null) response.close();
            }
        });
        source = source.subscribeOn(Schedulers.io());
        if (progress != null) {
            if (progressScheduler != null) source = source.observeOn(progressScheduler);
            source = source.doOnNext(o -> {
                if (o instanceof Progress) progress.accept((Progress) o);
            });
        }
        return source.filter(o -> o instanceof Result).map(o -> (T) ((Result) o).value);
    }

    private static final class Result {
        final Object value;

        Result(Object value) {
            this.value = value;
        }
    }
}

/*
 * Holds shared converters and a plain OkHttpClient, and sets up RxHttp at app start with
 * ten-second connect, read and write timeouts, fastjson as the default converter and an Accept
 * header on every request. These settings are global, so they apply only to requests made after
 * init runs.
 */
package com.library.common.http;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttp;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.converter.FastJsonConverter;
import rxhttp.wrapper.converter.XmlConverter;

public class RxHttpManager {
    public static IConverter xmlConverter = XmlConverter.create();
    public static IConverter fastJsonConverter = FastJsonConverter.create();//默认泛型解析
    public static OkHttpClient simpleClient = new OkHttpClient.Builder().build();

    public static void init(Application context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .build();
        // The second argument turns on RxHttp's debug logging.
        RxHttp.init(okHttpClient, true);
        RxHttp.setConverter(fastJsonConverter);


        // The assembly hook runs on the parameters of each request before it is sent.
        RxHttp.setOnParamAssembly(param -> {
            //为每个请求添加公共请求头
            return param.addHeader("Accept:application/json");
        });
    }
}

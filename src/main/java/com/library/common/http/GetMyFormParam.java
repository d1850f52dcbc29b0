/*
 * A GET request parameter with no body that logs its key-value pairs as JSON at error level each
 * time the request URL is built, then returns the URL built by the parent class.
 */
package com.library.common.http;

import com.alibaba.fastjson.JSON;
import com.library.common.YLog;

import okhttp3.HttpUrl;

import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.param.NoBodyParam;

public class GetMyFormParam extends NoBodyParam{
    public GetMyFormParam(String url) {
        super(url, Method.GET);
    }

    @Override
    public HttpUrl getHttpUrl() {

        YLog.e("**********************请求参数*************\n"+ JSON.toJSONString(getKeyValuePairs()));

        return super.getHttpUrl();
    }
}

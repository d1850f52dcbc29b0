/*
 * A POST parameter with a JSON body that logs its parameters as JSON at error level whenever the
 * body is built, then returns the body built by the parent class.
 */
package com.library.common.http;

import com.alibaba.fastjson.JSON;
import com.library.common.YLog;

import okhttp3.RequestBody;

import rxhttp.wrapper.param.JsonParam;
import rxhttp.wrapper.param.Method;

public class PostMyJsonFormParam extends JsonParam {

    public PostMyJsonFormParam(String url) {
        super(url, Method.POST);
    }

    @Override
    public RequestBody getRequestBody() {
        YLog.e("**********************请求参数*************\n"+ JSON.toJSONString(getParams()));
        return super.getRequestBody();
    }
}

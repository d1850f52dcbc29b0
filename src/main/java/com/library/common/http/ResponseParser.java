/*
 * Turns a wrapped JSON response into a single value of type T for RxHttp. The raw response is
 * logged and a failing HTTP status throws; the body is then converted into a BaseResponse, whose
 * code selects the branch: 1 returns the data, -1 forces a fresh login, and any other code throws
 * a ParseException with the server message. For a String target the data string is returned as it
 * is, and any other target type is parsed from it with fastjson.
 */
package com.library.common.http;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.library.base.base.AppManager;
import com.library.common.YLog;
import com.library.common.sharedpreference.SharedUtils;
import com.minlu.toast.ToastUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

public class ResponseParser<T> extends AbstractParser<T> {
    protected ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        YLog.e("******************response请求结果*********\n" + response.toString());
        // A non-2xx status throws before the body is read, using the status code and the status
        // message, or the code as text when the message is empty.
        if (!response.isSuccessful()) {
            throw new ParseException(String.valueOf(response.code()),
                    TextUtils.isEmpty(response.message()) ? response.code() + "" : response.message(),
                    response);
        }
        BaseResponse baseResponse = convert(response, ParameterizedTypeImpl.get(BaseResponse.class, mType));
        YLog.e("******************BaseResponse请求结果*********\n" + JSON.toJSONString(baseResponse));
        //获取data字段
        String data = baseResponse.getData();
        // The data string is cast to T up front; for a String target this cast is the result, and
        // for other types it is replaced below before being returned.
        T t = (T) data;
        if (baseResponse.getCode() == 1) {
            //请求成功
            if (String.class == mType) {
                //如果是String类型，直接返回String，不用解析
                if (TextUtils.isEmpty(data)) {
                    // Only an empty String result is touched: it is replaced by parsing "{}"
                    // against String rather than being returned empty or null.
                    t = JSON.parseObject("{}", mType);
                }
            } else {
                //其他类型用fastjson解析为指定的泛型T
                try {
                    // Empty data becomes "{}" so an object type parses to an empty instance; any
                    // parse error is rethrown with code 1 and a message starting with "json ".
                    if (TextUtils.isEmpty(data)) {
                        data = "{}";
                    }
                    t = JSON.parseObject(data, mType);
                } catch (Exception e) {
                    YLog.e(e.getMessage());
                    throw new ParseException(String.valueOf(baseResponse.getCode()), "json " + e.getMessage(), response);
                }
            }
        } else if (baseResponse.getCode() == -1) {
            // Code -1 closes the other activities, clears the shared preferences and opens the
            // login screen, then throws with the server message or the code.
            ToastUtils.show("登录已过期，请重新登录");
            // The current activity is left open while the others close, because it must start the
            // login screen before it finishes itself.
            Activity activity = AppManager.getInstance().currentActivity();
            AppManager.getInstance().finishAllActivityToIgnore(activity.getClass());
            SharedUtils.clear();
            Intent i = new Intent("com.sj.shijie.ui.personal.login.LoginActivity");
            activity.startActivity(i);
            activity.finish();
            throw new ParseException(String.valueOf(baseResponse.getCode()),
                    TextUtils.isEmpty(baseResponse.getMsg()) ? baseResponse.getCode() + "" : baseResponse.getMsg(),
                    response);
        } else {
            //请求失败，抛异常
            throw new ParseException(String.valueOf(baseResponse.getCode()),
                    TextUtils.isEmpty(baseResponse.getMsg()) ? baseResponse.getCode() + "" : baseResponse.getMsg(),
                    response);
        }
        return t;
    }
}

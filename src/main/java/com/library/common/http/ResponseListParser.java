/*
 * Turns an HTTP response whose JSON body wraps a code, a message and a data string into a list of
 * T for RxHttp. The HTTP status is checked first, then the body is converted into a BaseResponse
 * and logged, and the code picks the outcome: 1 parses the data as a JSON array, -1 sends the user
 * back to login, and any other code throws a ParseException. Every failure reaches the caller
 * through that exception.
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
import java.util.List;

import okhttp3.Response;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

public class ResponseListParser<T> extends AbstractParser<List<T>> {
    protected ResponseListParser() {
        super();
    }

    public ResponseListParser(Type type) {
        super(type);
    }

    @Override
    public List<T> onParse(Response response) throws IOException {
        // A non-2xx status throws before the body is read, using the status code as the error code
        // and the status message, or the code as text when the message is empty.
        if (!response.isSuccessful()) {
            throw new ParseException(String.valueOf(response.code()),
                    TextUtils.isEmpty(response.message()) ? response.code() + "" : response.message(),
                    response);
        }
        // The body is converted with a parameterized type built from BaseResponse, List and mType,
        // where mType is the type given to the constructor.
        BaseResponse baseResponse = convert(response, ParameterizedTypeImpl.get(BaseResponse.class, List.class, mType));
        YLog.e("******************请求结果*********\n" + JSON.toJSONString(baseResponse));
        //获取data字段
        String data = baseResponse.getData();
        // An empty or null data field becomes "[]", so a success with no data yields an empty list
        // instead of a parse failure.
        if (TextUtils.isEmpty(data)) {
            data = "[]";
        }
        List<T> list = null;
        if (baseResponse.getCode() == 1) {
            //请求成功
            try {
                // The cast to a raw Class works only when mType is a plain class; if it is not,
                // the cast fails inside the try and, like any parse error, is rethrown as a
                // ParseException with code 1 and a message starting with "json ".
                list = JSON.parseArray(data, (Class) mType);
            } catch (Exception e) {
                YLog.e(e.getMessage());
                throw new ParseException(String.valueOf(baseResponse.getCode()), "json " + e.getMessage(), response);
            }
        } else if (baseResponse.getCode() == -1) {
            // Code -1 closes the other activities, clears the shared preferences and opens the
            // login screen, then throws with the server message or the code.
            ToastUtils.show("登录已过期，请重新登录");
            // The current activity is left open while all others close, because it is needed to
            // start the login screen before it finishes itself.
            Activity activity = AppManager.getInstance().currentActivity();
            AppManager.getInstance().finishAllActivityToIgnore(activity.getClass());
            SharedUtils.clear();
            // The login screen is opened through an implicit intent action string, not a class
            // reference.
            Intent i = new Intent("com.sj.shijie.ui.personal.login.LoginActivity");
            activity.startActivity(i);
            activity.finish();
            throw new ParseException(String.valueOf(baseResponse.getCode()),
                    TextUtils.isEmpty(baseResponse.getMsg()) ? baseResponse.getCode() + "" : baseResponse.getMsg(),
                    response);
        } else {
            throw new ParseException(String.valueOf(baseResponse.getCode()),
                    TextUtils.isEmpty(baseResponse.getMsg()) ? baseResponse.getCode() + "" : baseResponse.getMsg(),
                    response);
        }
        return list;
    }
}

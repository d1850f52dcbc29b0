/*
 * Parses a paged response into a list of T. The body is converted into a BaseResponse; for code 1
 * the data string is read as a PageList object and that object's list field is parsed as a JSON
 * array of T. This parser does not check the HTTP status or log the result.
 */
package com.library.common.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

public class ResponsePageListParser<T> extends AbstractParser<List<T>> {

    /**
     * Copy of the constructor's type; it stays null when the no-argument constructor is used.
     */
    private Type myType;


    protected ResponsePageListParser() {
        super();
    }

    public ResponsePageListParser(Type type) {
        super(type);
        myType = type;
    }

    @Override
    public List<T> onParse(Response response) throws IOException {
        BaseResponse baseResponse = convert(response, ParameterizedTypeImpl.get(BaseResponse.class, PageList.class, mType));
        //获取data字段
        String data = baseResponse.getData();
        List<T> list = null;
        // Any code other than 1 throws with the server message, or with the code itself when the
        // message is empty; the request's listener shows it.
        if (baseResponse.getCode() == 1) {
            //请求成功
            PageList pageList = JSON.parseObject(data, PageList.class);
            // A null PageList gives an empty list; otherwise myType is cast to a raw Class to
            // parse the page's list string.
            list = pageList == null ? new ArrayList<T>() : JSON.parseArray(pageList.getList(), (Class) myType);

        } else {
            throw new ParseException(String.valueOf(baseResponse.getCode()),
                    TextUtils.isEmpty(baseResponse.getMsg()) ? baseResponse.getCode() + "" : baseResponse.getMsg(),
                    response);
        }
        return list;
    }
}

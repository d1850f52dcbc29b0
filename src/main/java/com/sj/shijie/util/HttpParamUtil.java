/*
 * Builds the payload for requests by merging device, user and optional location fields with the
 * caller's parameters. The merged map is sent as Base64-encoded JSON and is separately hashed into
 * an uppercase MD5 signature. dealData and dealVerify each rebuild the base map, so both must get
 * the same caller map for the signature to describe the payload.
 */
package com.sj.shijie.util;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.EncryptUtils;
import com.library.common.utils.DeviceUtil;
import com.library.common.utils.TimeUtils;
import com.sj.shijie.MyApplication;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.User;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * @Description: 请求参数处理
 */
public class HttpParamUtil {
    /**
     * Appended last to the signature string as the ver pair; it is hashed but never put into the
     * JSON payload.
     */
    public static final String VER = "YOUR_SIGN_KEY";

    /**
     * base64编码
     */
    public static String base64Encode(String value, String encode) {
        // An empty or null charset falls back to UTF-8; an unsupported one prints the stack trace
        // and yields an empty string.
        if (TextUtils.isEmpty(encode)) {
            encode = "UTF-8";
        }
        try {
            return Base64.encodeToString(value.getBytes(encode), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Map<String, Object> baseData() {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", "android");//运行平台(必传)
        // A user without an id is sent as 0, so this field is never empty.
        map.put("user_id", TextUtils.isEmpty(User.getInstance().getId()) ? "0" : User.getInstance().getId());//用户编号(必传)	用戶信息ID
        map.put("unique_identifier", DeviceUtil.getAndroidId(MyApplication.getInstance()));//设备唯一标示(必传)
        map.put("device_type", "android");//设备类型(必传)
        map.put("device_model", DeviceUtil.getManufacturer());//设备型号(必传)
        map.put("device_system_name", DeviceUtil.getSDKVersionName());//系统名称(必传)
        map.put("device_system_version", DeviceUtil.getSDKVersionCode());//系统版本(必传)
        map.put("expired_date", TimeUtils.millis2String(System.currentTimeMillis()));//有效时间(必传)	当前时间
        // The five location fields are added only once a location is known; otherwise they are
        // absent from both the payload and the signature.
        if(MyLocation.getInstance().getLocation()!=null){
            map.put("lon",MyLocation.getInstance().getLocation().getLongitude());//返回经度
            map.put("lat",MyLocation.getInstance().getLocation().getLatitude());//返回纬度
            map.put("province",MyLocation.getInstance().getLocation().getProvince());//省
            map.put("city",MyLocation.getInstance().getLocation().getCity());//市
            map.put("district",MyLocation.getInstance().getLocation().getDistrict());//区
        }
        return map;
    }

    /**
     * 处理请求数据
     * 1. 把data转成标准格式的json
     * 2. 转成base64编码
     */
    public static String dealData(Map<String, Object> map) {
        Map<String, Object> postMap = baseData();
        if (map != null) {
            // Caller values are put after the base fields, so a caller key with the same name
            // replaces the base value.
            postMap.putAll(map);
        }
        String json = JSON.toJSONString(postMap);
        Log.v("CSYTest", "json--" + json);
        return base64Encode(json, "");
    }

    /**
     * 处理验签
     */
    public static String dealVerify(Map<String, Object> map) {
        Map<String, Object> postMap = baseData();
        if (map != null) {
            postMap.putAll(map);
        }
        // The TreeMap orders keys alphabetically, e.g. city, lat, platform, user_id, and each pair
        // is written as key=value&; the string then ends with ver=VER, and its MD5 hex is
        // uppercased.
        Map<String, Object> tree = new TreeMap<String, Object>(postMap);
        StringBuffer parsedData = new StringBuffer();
        Iterator iterator = tree.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            parsedData.append(entry.getKey() + "=" + entry.getValue() + "&");
        }
        parsedData.append("ver=" + VER);
        return EncryptUtils.encryptMD5ToString(parsedData.toString()).toUpperCase();
    }
}

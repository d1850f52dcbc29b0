/*
 * Holds app-wide settings as static fields: platform app ids and signing values, result codes,
 * request codes, list-state flags, timing limits and two page URLs built from Url.baseUrl.
 */
package com.sj.shijie.bean;

import com.library.common.http.Url;

/**
 * 常量类
 */
public class Constant {

    public static String WXAPPID = "WX_APP_ID_PLACEHOLDER";
    public static String ALIPAYAPPID = "ALIPAY_APP_ID_PLACEHOLDER";

    public static String SHA1 = "D9:CC:B0:8B:C4:80:36:21:B0:1F:72:63:75:B6:77:58:5C:9D:C4:55";

    public static String SIGN = "SIGN_PLACEHOLDER";
    /**
     * Date-time pattern with a 24-hour HH, so 1:05:09 in the afternoon formats as 13:05:09 rather
     * than 01:05:09.
     */
    public static String PATTERN = "yyyy-MM-dd HH:mm:ss";

    //请求成功
    public static final int SUCCESS = 1;

    //请求失败
    public static final int ERROR = -1;

    //加密(登录状态)
    public static String token = "";



    // 安装apk
    public static final int INSTALL_PACKAGES_REQUESTCODE = 1112;
    public static final int GET_UNKNOWN_APP_SOURCES = 1113;


    // 数据集更新
    public static final int LOADING = 0;        //正在加载
    public static final int EMPTY = 2;             //显示空

    public static final int PAGENUM = 10;             //一页数量

    /**
     * Value is in milliseconds, and the L suffix keeps it a long.
     */
    public static final long SHORTEST_MILLIS = 3000L; // 最短反馈时间

    /**
     * Also in milliseconds, but declared int unlike SHORTEST_MILLIS, so code that mixes the two
     * widens to long.
     */
    public final static int MAX_INTERVAL_TIME = 2000;

    // 隐私政策
    public static final String YINSIZC = Url.baseUrl + "index/index/userprivice";
    //用户协议
    public static final String FUWUXY = Url.baseUrl + "index/index/userservice";
}

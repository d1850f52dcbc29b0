package com.sj.shijie;

import android.app.Application;
import android.text.TextUtils;

import com.kingja.loadsir.callback.ProgressCallback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;
import com.library.base.callback.EmptyCallback;
import com.library.base.callback.ErrorCallback;
import com.library.common.CrashHandler;
import com.library.common.http.RxHttpManager;
import com.library.common.http.Url;
import com.library.common.sharedpreference.SharedUtils;
import com.minlu.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sj.shijie.help.WXHelp;

/**
 * Sets up what every screen expects: saved settings, toasts, HTTP, WeChat, load-state pages.
 */
public class MyApplication extends Application {
    /**
     * When set (e.g. http://127.0.0.1:8080/), requests go to that server instead of Url's own
     * address; images come from "shijie.baseUrlImg", or from the same address without the
     * trailing '/'.
     */
    public static final String BASE_URL_PROPERTY = "shijie.baseUrl";
    public static final String BASE_URL_IMG_PROPERTY = "shijie.baseUrlImg";

    private static MyApplication instance;

    static {
        // Pull-to-refresh and load-more need a header and a footer; the layouts declare none.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applyServerAddress();
        SharedUtils.init(this);
        ToastUtils.init(this);
        CrashHandler.getInstance().init(this);
        RxHttpManager.init(this);
        WXHelp.getInstance().initMApi(this);
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ProgressCallback())
                .setDefaultCallback(SuccessCallback.class)
                .commit();
    }

    private static void applyServerAddress() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        Url.baseUrl = baseUrl;
        String baseUrlImg = System.getProperty(BASE_URL_IMG_PROPERTY);
        Url.baseUrlImg = TextUtils.isEmpty(baseUrlImg) ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrlImg;
    }
}

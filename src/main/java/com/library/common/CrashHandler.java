/*
 * Installs a process-wide handler for uncaught exceptions that logs a crash report and then shuts
 * the app down. init saves the previously installed default handler before registering this
 * singleton, so init must run before any crash is to be caught. On a crash, handleException builds
 * a report from the device model, SDK level and the full stack trace and writes it through YLog
 * under the tag "crash". The report prints only once YLog.openLog(true) has been called, but the
 * exit path runs either way.
 */
package com.library.common;

import android.content.Context;
import android.os.Build;

import com.library.base.base.AppManager;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    //单例对象
    private static CrashHandler INSTANCE = new CrashHandler();
    //上下文环境
    private Context mContext;
    //默认的异常处理
    private Thread.UncaughtExceptionHandler defalutHandler;

    //构造器私有
    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context;
        // The old handler is read before it is replaced; reversing these two lines would store
        // this object itself and lose the previous handler.
        defalutHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null Throwable, so the saved handler is used
        // only then; a null Throwable with no saved handler also falls to the exit branch.
        if (!handleException(ex) && defalutHandler != null) {
            defalutHandler.uncaughtException(thread, ex);
        } else {
            try {
                // The 2000 ms pause comes before AppExit; an interrupt ends the wait early, is
                // logged, and the exit still follows.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                YLog.e("crash", "error : " + e.getMessage());
            }
            AppManager.getInstance().AppExit();
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        //拼接设备信息与异常堆栈并打印到日志
        final StringBuilder builder = new StringBuilder();
        builder.append("天呐程序挂掉了：");
        builder.append("" + "，");
        // Writes the model and API level joined by an underscore, e.g. model X at API 30 gives
        // "X_30" followed by a newline.
        builder.append(Build.MODEL).append("_").append(Build.VERSION.SDK_INT).append("\n");

        builder.append(ex.toString() + " \n ");
        StackTraceElement[] stacks = ex.getStackTrace();
        if (stacks != null) {
            for (StackTraceElement s : stacks) {
                builder.append(s.toString() + " \n ");
            }
        }

        YLog.e("crash", "************************* CrashHandler ***********************");
        YLog.e("crash", builder.toString());
        YLog.e("crash", "***************************** end ****************************");

        return true;
    }
}

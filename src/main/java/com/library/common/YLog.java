/*
 * Provides a static logging front end over android.util.Log that stays silent until openLog(true)
 * is called. Text goes through printDefault, which splits it into pieces of at most 3800
 * characters, and then through printLog, which swaps in a notice for a blank tag or message and
 * picks the Log method by level. printJson pretty-prints a JSON object or array with fastjson and
 * frames it between two border lines. printObject serializes any object to JSON before handing it
 * to the same splitting path.
 */
package com.library.common;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class YLog {
    /**
     * Off by default, so every print path is a no-op until openLog(true) is called.
     */
    private static boolean IS_DEBUG = false;

    /**
     * These level codes are used only by printLog to choose the android.util.Log method.
     */
    private static final int VERBOSE = 1;
    private static final int DEBUG = 2;
    private static final int INFO = 3;
    private static final int WARN = 4;
    private static final int ERROR = 5;
    private static final int ASSERT = 6;

    private YLog(){}

    public static void openLog(boolean flag){
        IS_DEBUG = flag;
    }

    public static void e(String msg){
        printDefault(ERROR, "info", msg);
    }
    public static void e(String tag, String msg){
        printDefault(ERROR, tag, msg);
    }
    /**
     * With logging on, tr must be non-null, because getMessage is called on it; the stack trace
     * goes to standard error rather than through printLog.
     */
    public static void e(String tag, Throwable tr){
        if(IS_DEBUG){
            String msg = "Message = " + tr.getMessage();
            e(tag, msg);
            tr.printStackTrace();
        }
    }
    public static void e(Throwable tr){
        e("info", tr);
    }

    public static void printObject(String tag, Object object){
        printObject(DEBUG, tag, object);
    }

    /**
     * 按固定长度分段打印，避免单条日志过长在 Logcat 中显示不全
     */
    private static void printDefault(int type, String tag, String msg){
        if(IS_DEBUG){//-- debug 模式，允许打印
            if(null == msg)
                return;
            int index = 0;// -- 用来记录截取的位置
            int maxLen = 3800;// -- 记录单次log打印最大的长度  (3800+ 控制台就不一定能显示全了)
            // For a message of 8000 characters this is 2, so the loop prints [0,3800) and
            // [3800,7600), and the tail [7600,8000) is printed after it; at exactly 7600
            // characters, index reaches the length and no tail is printed.
            int countOfSub = msg.length() / maxLen;// -- 得到 可以整除 的循环次数(剩下的就是无法到达上限的值-其打印在最后)
            if(countOfSub > 0){
                //-- 循环循环打印
                for (int i = 0; i < countOfSub; i++){
                    String sub = msg.substring(index, index + maxLen);// -- 此处发现：Java 中索引永远都是前闭后开区间，但是不影响substring 的原理
                    printLog(type, tag, sub);// -- 打印每一次小循环
                    index += maxLen;// -- 记录往下顺延一部，一定要记录
                }
                // -- 打印无法整除的末尾
                if(index < msg.length())
                    printLog(type, tag, msg.substring(index, msg.length()));
            } else {
                // -- 只有一次
                printLog(type, tag, msg);
            }
        }
    }

    /**
     * 真正执行打印操作，这里进行最后一层防范：tag 或 msg 为空时替换为提示信息
     */
    private static void printLog(int type, String tag, String msg){
        // -- 假如 tag 为 Empty
        if(isEmpty(tag)){
            // A blank tag replaces the message as well, so the caller's text is not printed.
            tag = "info";
            msg = "报告主人！tag 是空的，我已经将它转为 info 了！";
        }
        // -- 假如 msg 为 Empty
        if(isEmpty(msg)){
            // The notice is appended rather than assigned, so a whitespace-only message keeps its
            // blanks ahead of it.
            msg += "报告主人！您要打印的这是个空字符串！";
        }

        switch (type){
            // Any unknown level falls through to the ERROR case and prints with Log.e.
            default:
            case ERROR:
                Log.e(tag, msg);
                break;
            case WARN:
                Log.w(tag, msg);
                break;
            case DEBUG:
                Log.d(tag, msg);
                break;
            case INFO:
                Log.i(tag, msg);
                break;
            case VERBOSE:
                Log.v(tag, msg);
                break;
            case ASSERT:
                Log.wtf(tag, msg);
                break;
        }
    }

    /**
     * 特殊处理 Json 打印
     */
    public static void printJson(String tag, String msg, String headString){
        if(IS_DEBUG){// -- 如果是 debug 模式才回去做处理，正式化就不在此进行处理
            try {
                // msg must be non-null; text that starts with neither brace nor bracket is printed
                // unchanged, and text that fails to parse is printed as given after an exception
                // line.
                if(msg.startsWith("{")){// -- 即 Json 是 jsonObject，此处需要花括号模式
                    JSONObject jsonObject = JSON.parseObject(msg);
                    msg = JSON.toJSONString(jsonObject, true);
                }else if(msg.startsWith("[")){// -- 即 Json 是 jsonArray，需要中括号模式
                    JSONArray jsonArray = JSON.parseArray(msg);
                    msg = JSON.toJSONString(jsonArray, true);
                }
            } catch (JSONException e) {
                printLog(INFO, tag, "JSONException-" + e.getMessage());
            }
            printLine(INFO, tag, true);
            // The header and body are joined into one message, so long JSON is split like any
            // other message between the two border lines.
            printDefault(INFO, tag, headString + "\n" + msg);
            printLine(INFO, tag, false);
        }
    }

    public static void printObject(int type, String tag, Object object){
        // The object is serialized even when logging is off; only the printing inside printDefault
        // is gated.
        final String jsonString = JSONObject.toJSONString(object);
        printDefault(type, tag, jsonString);
    }

    /**
     * 判断字符串为空，主要是空格(" ")\回车(\n)\tab(\t)
     */
    private static boolean isEmpty(String msg){
        // A string counts as blank when it is null, empty, or made only of characters that trim()
        // removes, so "  \n" is blank.
        return TextUtils.isEmpty(msg)
                || msg.equals("\n")
                || msg.equals("\t")
                || TextUtils.isEmpty(msg.trim());
    }

    /**
     * isTop picks the top border; otherwise the bottom border is printed, both at the given level.
     */
    private static void printLine(int type, String tag, boolean isTop) {
        if (isTop) {
            printLog(type, tag, "╔═══════════════════════════════════════════════════════════════════════════════════════");
        } else {
            printLog(type, tag, "╚═══════════════════════════════════════════════════════════════════════════════════════");
        }
    }
}

/*
 * Sends requests whose parameters are packed by HttpParamUtil into two form fields: data, the
 * Base64 JSON of the merged parameters, and verify, its signature. Each method builds the request,
 * parses the response into the caller's type and binds the subscription to the lifecycle owner
 * through RxLife, so callbacks stop once that owner is gone. Errors reach the listener only as the
 * throwable's message, which may be null.
 */
package com.sj.shijie.util;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.library.common.http.RequestWithProgressListener;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Progress;

public class RXHttpUtil {

    /**
     * 发送get请求,结果泛型为Response<T>
     * @param lifecycleOwner 控制请求的生命周期
     * @param url 请求的url
     * @param data 请求的参数
     * @param typeClass 结果的data对应的class
     * @param listener 请求结果返回的监听
     */
    public static <T> void requestByPostAsResponse(LifecycleOwner lifecycleOwner, String url, Map<String, Object> data, Class<T> typeClass, RequestListener<T> listener) {
        // data and verify are both derived from the same map, so the signature covers exactly the
        // fields in the payload, plus the ver pair.
        RxHttp.GetMyForm(url)
                .add("data", HttpParamUtil.dealData(data))
                .add("verify", HttpParamUtil.dealVerify(data))
                .asResponse(typeClass)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.as(lifecycleOwner))
                .subscribe(o -> {
                    // A null listener is accepted; the result is then dropped.
                    if (listener != null) {
                        listener.success(o);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onError(throwable.getMessage());
                    }
                });
    }



    /**
     * 发送请求,结果泛型为Response<List<T>>
     * @param lifecycleOwner 控制请求的生命周期
     * @param url 请求的url
     * @param data 请求的参数
     * @param typeClass 结果的data对应的class
     * @param listener 请求结果返回的监听
     */
    public static <T> void requestByPostAsResponseList(LifecycleOwner lifecycleOwner, String url, Map<String, Object> data, Class<T> typeClass, RequestListListener<T> listener) {
        RxHttp.GetMyForm(url)
                .add("data", HttpParamUtil.dealData(data))
                .add("verify", HttpParamUtil.dealVerify(data))
                .asResponseList(typeClass)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.as(lifecycleOwner))
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onResult(o);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onError(throwable.getMessage());
                    }
                });
    }

    /**
     * 发送请求,结果泛型为Response<PageList<T>>
     * @param lifecycleOwner 控制请求的生命周期
     * @param url 请求的url
     * @param data 请求的参数
     * @param typeClass 结果的data对应的class
     * @param listener 请求结果返回的监听
     */
    public static <T> void requestByPostAsResponsePageList(LifecycleOwner lifecycleOwner, String url, Map<String, Object> data, Class<T> typeClass, RequestListListener<T> listener) {
        RxHttp.GetMyForm(url)
                .add("data", HttpParamUtil.dealData(data))
                .add("verify", HttpParamUtil.dealVerify(data))
                .asResponsePageList(typeClass)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.as(lifecycleOwner))
                .subscribe(pageList -> {
                    listener.onResult(pageList);

                }, throwable -> {
                    if (listener != null) {
                        listener.onError(throwable.getMessage());
                    }
                });
    }




    /**
     * 文件上传,同时上传请求信息,泛型为请求结果的data对应的类型
     * @param lifecycleOwner 控制请求的生命周期
     * @param url 请求的url
     * @param file 上传的文件
     * @param data 请求的参数
     * @param typeClass 结果的data对应的class
     * @param listener 请求结果返回的监听
     */
    public static <T> void requestUpLoadFile(LifecycleOwner lifecycleOwner, String url,File file, Map<String, Object> data, Class<T> typeClass, RequestListener<T> listener) {
        // Multipart form: the file goes in the file_name part alongside the data and verify
        // fields.
        RxHttp.postForm(url)
                .addFile("file_name", file)
                .add("data", HttpParamUtil.dealData(data))
                .add("verify", HttpParamUtil.dealVerify(data))
                .asResponse(typeClass)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.as(lifecycleOwner))
                .subscribe(o -> {
                    if (listener != null) {
                        listener.success(o);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onError(throwable.getMessage());
                    }
                });
    }


    /**
     * 多文件上传,带上传进度,泛型为请求结果的data对应的类型
     * @param lifecycleOwner 控制请求的生命周期
     * @param url 请求的url
     * @param files 上传的文件集合
     * @param typeClass 结果的data对应的class
     * @param listener 请求结果返回的监听,带进度
     */
    public static <T> void requestUpLoadFileWithProgress(LifecycleOwner lifecycleOwner, String url,List<File> files, Class<T> typeClass, RequestWithProgressListener<T> listener) {
        // Uploads every file under the repeated part name file, with no data or verify fields,
        // reporting progress as it goes.
        RxHttp.postForm(url)
                .addFile("file", files)
                .upload(new Consumer<Progress>() {
                    @Override
                    public void accept(Progress progress) throws Exception {
                        //当前进度 [0-100]
                        int currentProgress = progress.getProgress();
                        //当前已上传的字节大小
                        long currentSize = progress.getCurrentSize();
                        //需要上传的总字节大小
                        long totalSize = progress.getTotalSize();
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }
                }, AndroidSchedulers.mainThread())
                .asResponse(typeClass)
                .to(RxLife.as(lifecycleOwner))
                .subscribe(o -> {
                    // The final parsed result goes to onResult, separately from the progress
                    // callbacks.
                    if (listener != null) {
                        listener.onResult(o);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onError(throwable.getMessage());
                    }
                });
    }



}

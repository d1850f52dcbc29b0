/*
 * A second request helper that, unlike RXHttpUtil, sends the caller's parameters as given, with no
 * data or verify fields and no device fields from HttpParamUtil, and instead attaches the current
 * user's token in a token header. The requestByGet methods use GetMyForm, the requestByPost
 * methods use PostMyJsonFormParam, and uploads use a multipart postForm. Every method parses the
 * response into typeClass, binds the subscription to lifecycleOwner with RxLife, and passes errors
 * on as the throwable's message. The LocalMedia overload turns picker results from ImgUtils into
 * named UpFile parts before delegating to the UpFile upload.
 */
package com.sj.shijie.util;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.library.common.http.RequestWithProgressListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.RxLife;
import com.sj.shijie.bean.User;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;
import rxhttp.RxHttpFormParam;
import rxhttp.RxHttpJsonParam;
import rxhttp.RxHttpNoBodyParam;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.entity.UpFile;

public class RXHttpUtil2 {

    /**
     * 发送get请求,结果泛型为Response<T>
     *
     * @param lifecycleOwner 控制请求的生命周期
     * @param url            请求的url
     * @param data           请求的参数
     * @param typeClass      结果的data对应的class
     * @param listener       请求结果返回的监听
     */
    public static <T> void requestByGetAsResponse(LifecycleOwner lifecycleOwner, String url, Map<String, Object> data,  Class<T> typeClass, RequestListener<T> listener) {
        // The token is read at call time; a null or empty token becomes an empty string, so a
        // header value is always supplied even when no user is logged in.
        RxHttpNoBodyParam rxHttpNoBodyParam = RxHttp.GetMyForm(url)
                .addHeader("token", TextUtils.isEmpty(User.getInstance().getToken())?"":User.getInstance().getToken());

        rxHttpNoBodyParam
                .addAll(data)
                .asResponse(typeClass)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.as(lifecycleOwner))
                .subscribe(o -> {
                    // A null listener is accepted; the result is then discarded.
                    if (listener != null) {
                        listener.success(o);
                    }
                }, throwable -> {
                    // Any failure in the chain reaches onError as the throwable's message only; no
                    // status code or body is passed on.
                    if (listener != null) {
                        listener.onError(throwable.getMessage());
                    }
                });
    }


    /**
     * 发送请求,结果泛型为Response<T>
     *
     * @param lifecycleOwner 控制请求的生命周期
     * @param url            请求的url
     * @param data           请求的参数
     * @param typeClass      结果的data对应的class
     * @param listener       请求结果返回的监听
     */
    public static <T> void requestByPostAsResponse(LifecycleOwner lifecycleOwner, String url, Map<String, Object> data, Class<T> typeClass, RequestListener<T> listener) {
        // The token header is set first, exactly as in the GET helper, and the caller's parameters
        // then fill the request body.
        RxHttpJsonParam rxHttpJsonParam = RxHttp.PostMyJsonFormParam(url)
                .addHeader("token", TextUtils.isEmpty(User.getInstance().getToken())?"":User.getInstance().getToken());


        rxHttpJsonParam
                .addAll(data)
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
     * 发送请求,结果泛型为Response<List<T>>
     *
     * @param lifecycleOwner 控制请求的生命周期
     * @param url            请求的url
     * @param data           请求的参数
     * @param typeClass      结果的data对应的class
     * @param listener       请求结果返回的监听
     */
    public static <T> void requestByPostAsResponseList(LifecycleOwner lifecycleOwner, String url, Map<String, Object> data, Class<T> typeClass, RequestListListener<T> listener) {
        RxHttpJsonParam rxHttpJsonParam = RxHttp.PostMyJsonFormParam(url)
                .addHeader("token", TextUtils.isEmpty(User.getInstance().getToken())?"":User.getInstance().getToken());

        rxHttpJsonParam
                .addAll(data)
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
     *
     * @param lifecycleOwner 控制请求的生命周期
     * @param url            请求的url
     * @param data           请求的参数
     * @param typeClass      结果的data对应的class
     * @param listener       请求结果返回的监听
     */
    public static <T> void requestByPostAsResponsePageList(LifecycleOwner lifecycleOwner, String url, Map<String, Object> data, Class<T> typeClass, RequestListListener<T> listener) {
        RxHttpJsonParam rxHttpJsonParam = RxHttp.PostMyJsonFormParam(url)
                .addHeader("token", TextUtils.isEmpty(User.getInstance().getToken())?"":User.getInstance().getToken());


        rxHttpJsonParam
                .addAll(data)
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
     * 单文件上传,泛型为请求结果的data对应的类型
     *
     * @param lifecycleOwner 控制请求的生命周期
     * @param url            请求的url
     * @param file           上传的文件
     * @param data           请求的参数(未使用)
     * @param typeClass      结果的data对应的class
     * @param listener       请求结果返回的监听
     */
    public static <T> void requestUpLoadFile(LifecycleOwner lifecycleOwner, String url, File file, Map<String, Object> data, Class<T> typeClass, RequestListener<T> listener) {
        // Multipart upload of a single file under the part name file, carrying the token header
        // like the other calls.
        RxHttp.postForm(url)
                .addHeader("token", TextUtils.isEmpty(User.getInstance().getToken())?"":User.getInstance().getToken())
                .addFile("file", file)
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
     * 多文件上传,结果泛型为Response<List<T>>
     *
     * @param lifecycleOwner 控制请求的生命周期
     * @param url            请求的url
     * @param files          上传的文件集合
     * @param typeClass      结果的data对应的class
     */
    public static <T> void requestUpLoadFileList(LifecycleOwner lifecycleOwner, String url, List<UpFile> files, Map<String, Object> data, Class<T> typeClass, RequestListListener<T> listener) {
        // Each UpFile carries its own part name, so the files list decides which field names the
        // server receives.
        RxHttpFormParam rxHttpFormParam = RxHttp.postForm(url)
                .addHeader("token", TextUtils.isEmpty(User.getInstance().getToken())?"":User.getInstance().getToken());

        // data is optional here: a null map just skips addAll, and any entries present are sent as
        // form fields beside the files.
        if (data != null) {
            rxHttpFormParam.addAll(data);
        }
        // The response is parsed as a list of typeClass and passed to onResult.
        rxHttpFormParam.addFile(files)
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
     * 多文件上传: 选中的媒体按 file0, file1... 上传,有压缩图时传压缩图
     */
    public static <T> void requestUpLoadFileList(LifecycleOwner lifecycleOwner, String url, List<LocalMedia> medias, Class<T> typeClass, RequestListListener<T> listener) {
        // Part names come from the list size before each add, so three media become file0, file1
        // and file2 in selection order.
        List<UpFile> files = new ArrayList<>();
        for (LocalMedia media : medias) {
            // A compressed copy, when the picker produced one, is sent instead of the original; an
            // empty compress path falls back to getPath.
            files.add(new UpFile("file" + files.size(), TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath()));
        }
        // An empty map is passed, so the UpFile overload adds no extra form fields.
        requestUpLoadFileList(lifecycleOwner, url, files, new HashMap<>(), typeClass, listener);
    }

    /**
     * 发送get请求,结果泛型为Response<List<T>>
     */
    public static <T> void requestByGetAsResponseList(LifecycleOwner lifecycleOwner, String url, Map<String, Object> data, Class<T> typeClass, RequestListListener<T> listener) {
        // Same as requestByGetAsResponse, but the header and parameters are chained in one
        // expression and the result is a list.
        RxHttp.GetMyForm(url)
                .addHeader("token", TextUtils.isEmpty(User.getInstance().getToken())?"":User.getInstance().getToken())
                .addAll(data)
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
     * 多文件上传,带上传进度,泛型为请求结果的data对应的类型
     *
     * @param lifecycleOwner 控制请求的生命周期
     * @param url            请求的url
     * @param files          上传的文件集合
     * @param typeClass      结果的data对应的class
     * @param listener       请求结果返回的监听,带进度
     */
    public static <T> void requestUpLoadFileWithProgress(LifecycleOwner lifecycleOwner, String url, List<File> files, Class<T> typeClass, RequestWithProgressListener<T> listener) {

        // The token header is added first, then every file under the repeated part name file; no
        // other parameters are sent.
        RxHttpFormParam rxHttpFormParam = RxHttp.postForm(url)
                .addHeader("token", TextUtils.isEmpty(User.getInstance().getToken())?"":User.getInstance().getToken());

        rxHttpFormParam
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

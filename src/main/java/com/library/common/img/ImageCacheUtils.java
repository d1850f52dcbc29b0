/*
 * Blocking helpers that download an image URL through Glide and return the cached file, or print
 * the stack trace and return null when anything fails. Both wait on the request with get(), so
 * neither may run on the main thread.
 */
package com.library.common.img;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class ImageCacheUtils {

    public static File getCacheFileTo4x(Context context, String url) {
        File target;
        try {
            target = Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit().get();
            return target;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same result, reached through the load-then-downloadOnly call at the image's original size.
     */
    public static File getCacheFileTo3x(Context context, String url) {
        File target;
        try {
            target = Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            return target;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

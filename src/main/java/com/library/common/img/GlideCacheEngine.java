/*
 * A lazily created singleton that the picture library calls to get a cached file path. Each call
 * downloads the URL through Glide's cache, blocks until the download finishes and returns the
 * file's absolute path, or an empty string when the download fails.
 */
package com.library.common.img;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

public class GlideCacheEngine implements CacheResourcesEngine {
    private final static int GLIDE_VERSION = 4;
    private static GlideCacheEngine instance;

    @Override
    public String onCachePath(Context context, String url) {
        String path = "";
        File cacheFile = ImageCacheUtils.getCacheFileTo4x(context, url);
        if (cacheFile != null) {
            path = cacheFile.getAbsolutePath();
        }
        return path;
    }

    private GlideCacheEngine() {
    }

    public static GlideCacheEngine createCacheEngine() {
        if (null == instance) {
            synchronized (GlideCacheEngine.class) {
                if (null == instance) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }
}

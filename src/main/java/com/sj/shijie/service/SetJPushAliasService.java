package com.sj.shijie.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.library.common.sharedpreference.SharedUtils;
import com.sj.shijie.bean.User;

/**
 * Sets the push alias to the signed-in user's id and stops. There is no push SDK in this build, so
 * the alias is kept under "pushAlias" and isSetAlias=1 records that it is done (MainActivity reads
 * it). Without a user id nothing is recorded and the next start tries again.
 */
public class SetJPushAliasService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String userId = User.getInstance().getId();
        if (!TextUtils.isEmpty(userId)) {
            SharedUtils.put("pushAlias", userId);
            SharedUtils.put("isSetAlias", 1);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

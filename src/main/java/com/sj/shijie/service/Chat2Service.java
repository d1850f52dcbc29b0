/*
 * Background poller that, every POLL_MILLIS while started, asks the server for new messages of the
 * signed-in user and posts only unseen ones on EventBus. onStartCommand starts one poll chain on
 * the main-thread handler and onDestroy stops it. The service acts as its own LifecycleOwner, so
 * the request helper gets the service's lifecycle as owner.
 */
package com.sj.shijie.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.amap.api.location.AMapLocation;
import com.library.chat.bean.MyMsg;
import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.User;
import com.sj.shijie.util.RXHttpUtil2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Brings new chat messages for the signed-in user: polls api/message/getnew and, for messages not
 * seen before, posts ReceiveMsgList (message list, open chat) and OnReceiveMsg (badge counts).
 */
public class Chat2Service extends Service implements LifecycleOwner {
    public static final long POLL_MILLIS = 5000L;
    private static final int MAX_SEEN = 500;

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Keys of messages already posted, oldest first, so a message the server repeats is posted once.
    private final LinkedHashSet<String> seen = new LinkedHashSet<>();
    /**
     * Keeps repeated startService calls from starting a second chain on the same handler.
     */
    private boolean polling;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            fetchNew();
            // fetchNew only starts the request, so the next round is due five seconds later
            // whether or not the answer has come.
            handler.postDelayed(this, POLL_MILLIS);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!polling) {
            polling = true;
            handler.post(poll);
        }
        // If the system restarts the service, the new instance has polling false and starts the
        // chain again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(poll);
        polling = false;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void fetchNew() {
        if (TextUtils.isEmpty(User.getInstance().getToken())) {
            // Without a token the round is skipped but the chain goes on, so polling picks up
            // after sign-in.
            return;
        }
        Map<String, Object> map = new HashMap<>();
        AMapLocation location = MyLocation.getInstance().getLocation();
        // Location fields are sent only when there is a fix.
        if (location != null) {
            map.put("lon", location.getLongitude());
            map.put("lat", location.getLatitude());
            map.put("city", location.getCity());
        }
        RXHttpUtil2.requestByPostAsResponseList(this, "api/message/getnew", map, MyMsg.class, new RequestListListener<MyMsg>() {
            @Override
            public void onResult(List<MyMsg> result) {
                onMessages(result);
            }

            @Override
            public void onError(String error) {
                // Polling goes on quietly; the next round tries again.
            }
        });
    }

    private void onMessages(List<MyMsg> result) {
        if (result == null) {
            return;
        }
        List<MyMsg> fresh = new ArrayList<>();
        for (MyMsg msg : result) {
            // Two messages equal in out_id, in_id, createtime and content count as one.
            String key = msg.getOut_id() + "|" + msg.getIn_id() + "|" + msg.getCreatetime() + "|" + msg.getContent();
            if (seen.add(key)) {
                fresh.add(msg);
            }
        }
        // Drops the oldest keys beyond 500, e.g. 503 keys lose the first three; a dropped message
        // would be posted again if the server sent it later.
        while (seen.size() > MAX_SEEN) {
            seen.remove(seen.iterator().next());
        }
        // A round with only known messages posts nothing.
        if (fresh.isEmpty()) {
            return;
        }
        EventBus.getDefault().post(new EventItemManager.ReceiveMsgList(fresh));
        EventBus.getDefault().post(new EventItemManager.OnReceiveMsg());
    }
}

// Stand-in for com.cretin.tools.fanpermission.FanPermissionUtils: asks Android for the permissions through a headless fragment and reports granted/denied ones.
package com.cretin.tools.fanpermission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FanPermissionUtils {
    private static final String TAG = "FanPermissionFragment";
    private final FragmentActivity activity;
    private final Set<String> permissions = new LinkedHashSet<>();
    private FanPermissionListener listener;
    private final FanPermissionConfig config = new FanPermissionConfig(this);

    private FanPermissionUtils(FragmentActivity activity) {
        this.activity = activity;
    }

    public static FanPermissionUtils with(FragmentActivity activity) {
        return new FanPermissionUtils(activity);
    }

    public FanPermissionUtils addPermissions(String permission) {
        permissions.add(permission);
        return this;
    }

    public FanPermissionUtils setPermissionsCheckListener(FanPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public FanPermissionConfig createConfig() {
        return config;
    }

    public void startCheckPermission() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) listener.permissionRequestSuccess();
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.owner = this;
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    void onResult(RequestFragment fragment, String[] asked, int[] results) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> forceDenied = new ArrayList<>();
        List<String> askedList = Arrays.asList(asked);
        for (String p : permissions) {
            int i = askedList.indexOf(p);
            int result = i >= 0 && i < results.length ? results[i] : ContextCompat.checkSelfPermission(activity, p);
            if (result == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            } else if (fragment.shouldShowRequestPermissionRationale(p)) {
                denied.add(p);
            } else {
                forceDenied.add(p);
            }
        }
        if (!denied.isEmpty() && config.forceAllPermissionsGranted) {
            fragment.requestPermissions(denied.toArray(new String[0]), 1);
            return;
        }
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        if (listener == null) return;
        if (denied.isEmpty() && forceDenied.isEmpty()) {
            listener.permissionRequestSuccess();
        } else {
            listener.permissionRequestFail(granted.toArray(new String[0]), denied.toArray(new String[0]),
                    forceDenied.toArray(new String[0]));
        }
    }

    public static class RequestFragment extends Fragment {
        FanPermissionUtils owner;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            if (owner != null) owner.onResult(this, perms, grantResults);
        }
    }
}

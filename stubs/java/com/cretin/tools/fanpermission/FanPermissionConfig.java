// Stand-in for com.cretin.tools.fanpermission.FanPermissionConfig: options of a FanPermissionUtils check.
package com.cretin.tools.fanpermission;

public class FanPermissionConfig {
    private final FanPermissionUtils utils;
    boolean forceAllPermissionsGranted;

    FanPermissionConfig(FanPermissionUtils utils) {
        this.utils = utils;
    }

    public FanPermissionConfig setForceAllPermissionsGranted(boolean force) {
        forceAllPermissionsGranted = force;
        return this;
    }

    public FanPermissionUtils buildConfig() {
        return utils;
    }
}

package com.symevel.realinkapp.interfaces;

/**
 * Interface is used to send the result of permission dialog, which contains result state and rejected permission name
 */

public interface PermissionCallBack {

    /**
     * Gets a message regrading the result of permission dialog
     *
     * @param isSuccess           is true if permission is granted else false
     * @param permissionRejection contain permission name if permission is not granted
     */
    void onPermissionResult(boolean isSuccess, String permissionRejection);
}

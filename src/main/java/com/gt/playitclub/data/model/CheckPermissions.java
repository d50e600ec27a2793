/*
 * Callback contract reporting whether camera and storage permissions are held.
 */
package com.gt.playitclub.data.model;

public interface CheckPermissions {
    boolean onCheckCameraPermissions();

    boolean onCheckStoragePermissions();
}

/*
 * Runs the runtime request for fine and coarse location on behalf of CityActivity. When both
 * permissions are already held it calls getPermissions directly; otherwise it shows the rationale
 * or asks the system with request code 2. When the answer arrives, it calls getPermissions only if
 * verifyPermissions accepts the grant results.
 */
package com.meldanex.jobs.view.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CityActivityPermissionsDispatcher {
  private static final String[] PERMISSION_GETPERMISSIONS = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private static final int REQUEST_GETPERMISSIONS = 2;

  private CityActivityPermissionsDispatcher() {
  }

  static void getPermissionsWithCheck(CityActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSIONS)) {
      target.getPermissions();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GETPERMISSIONS)) {
        target.showRationale(new GetPermissionsPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSIONS, REQUEST_GETPERMISSIONS);
      }
    }
  }

  static void onRequestPermissionsResult(CityActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GETPERMISSIONS:
      // With a target SDK below 23 and the permissions still not held, the result is dropped
      // without calling getPermissions.
      if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GETPERMISSIONS)) {
        return;
      }
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.getPermissions();
      }
      break;
      default:
      // Other request codes are ignored.
      break;
    }
  }

  private static final class GetPermissionsPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request does not keep the activity alive; proceed does nothing once
     * the activity has been collected.
     */
    private final WeakReference<CityActivity> weakTarget;

    private GetPermissionsPermissionRequest(CityActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      CityActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GETPERMISSIONS, REQUEST_GETPERMISSIONS);
    }

    /**
     * Cancelling does nothing, so no callback runs when the user declines.
     */
    @Override
    public void cancel() {
    }
  }
}

/*
 * Device-admin receiver for a managed work profile. When profile provisioning completes, it names
 * the profile and enables it through DevicePolicyManager, using this receiver as the admin
 * component. A static helper builds the same admin ComponentName for callers.
 */
package com.obtafen.dual.workspace;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class BasicDeviceAdminReceiver extends DeviceAdminReceiver {

    @Override
    public void onProfileProvisioningComplete(Context context, Intent intent) {
        BA.Log("onProfileProvisioningComplete");
        DevicePolicyManager manager =
                (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName componentName = new ComponentName(context, BasicDeviceAdminReceiver.class);

        // The name is set before the profile is enabled, and both calls pass this receiver's
        // component as the admin.
        manager.setProfileName(componentName, "Dual Workspace");
        manager.setProfileEnabled(componentName);
        BA.Log("onProfileProvisioningComplete1");
    }

    /**
     * Uses the application context, so the result does not hold on to a short-lived context.
     */
    public static ComponentName getComponentName(Context context) {
        return new ComponentName(
                context.getApplicationContext(),
                BasicDeviceAdminReceiver.class
        );
    }
}

/*
 * Sends a Groot event for each cast connection change: a connected device gives "cast_on" with a
 * title built from its name, model and version, and a null device gives "cast_off". App version
 * and subsite id are fixed at construction and attached to both events.
 */
package ru.valvonex.framework.model;

import android.text.TextUtils;

import com.google.android.gms.cast.CastDevice;

import ru.valvonex.models.groot.GrootCastData;
import ru.valvonex.models.groot.GrootTrackData;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.utils.Assert;

public final class GrootCastAvailableTracker implements RemoteDeviceController.OnDeviceEventsListener {

    private final int mAppVersion;
    private final int mSubsiteId;

    public GrootCastAvailableTracker(int appVersion, int subsiteId) {
        mAppVersion = appVersion;
        mSubsiteId = subsiteId;
    }

    @Override
    public void onDeviceConnected$2f0ce54b(RemoteDevice newConnectedDevice) {
        if (newConnectedDevice != null) {
            final int appVersion = mAppVersion;
            final int subsiteId = mSubsiteId;
            final CastDevice castDevice = newConnectedDevice.mCastDevice;
            final String friendlyName = castDevice.getFriendlyName();
            final String modelName = castDevice.getModelName();
            final String deviceVersion = castDevice.getDeviceVersion();
            // Title format: "name (model version)"
            final StringBuilder titleBuilder = friendlyName != null
                    ? new StringBuilder(friendlyName.trim())
                    : new StringBuilder();
            // Worked examples: name " Room ", model "M1", empty version gives "Room (M1)"; null
            // name, empty model, version "1.2" gives "(1.2)".
            if (!TextUtils.isEmpty(modelName) || !TextUtils.isEmpty(deviceVersion)) {
                if (titleBuilder.length() > 0) {
                    titleBuilder.append(" ");
                }
                titleBuilder.append("(");
                if (!TextUtils.isEmpty(modelName)) {
                    titleBuilder.append(modelName.trim());
                    if (!TextUtils.isEmpty(deviceVersion)) {
                        titleBuilder.append(" ").append(deviceVersion.trim());
                    }
                } else {
                    // This branch is reached only with an empty model, so the outer condition
                    // guarantees a non-empty version.
                    Assert.assertFalse(TextUtils.isEmpty(deviceVersion));
                    titleBuilder.append(deviceVersion.trim());
                }
                titleBuilder.append(")");
            }
            final String deviceFullTitle = titleBuilder.toString();
            GrootHelper.trackGroot(new GrootCastData("cast_on", appVersion, subsiteId, deviceFullTitle));

        } else {
            // A null device is treated as the cast session ending.
            GrootHelper.trackGroot(new GrootTrackData("cast_off", mAppVersion, mSubsiteId));
        }
    }
}

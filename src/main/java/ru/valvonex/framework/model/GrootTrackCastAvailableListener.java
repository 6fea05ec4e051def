/*
 * Enum singleton that listens for remote device events and reports cast analytics through
 * GrootHelper: one cast_available event per process, plus a cast_on or cast_off event on each
 * connection change.
 */
package ru.valvonex.framework.model;

import com.connectsdk.device.ConnectableDevice;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.framework.media.remoteplayer.RemoteDevice;
import ru.valvonex.framework.media.remoteplayer.RemoteDeviceController;
import ru.valvonex.framework.model.groot.GrootCastData;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.groot.GrootTrackData;

public enum GrootTrackCastAvailableListener implements RemoteDeviceController.OnDeviceEventsListener {
    INSTANCE;

    /**
     * Never reset, so cast_available is tracked at most once for the life of the process.
     */
    private final AtomicBoolean mCastAvailableEventTracked = new AtomicBoolean(false);

    @Override
    public void onDeviceAdded(ConnectableDevice addedDevice) {
        // compareAndSet lets only the first caller through, even if devices are added on several
        // threads at once.
        if (mCastAvailableEventTracked.compareAndSet(false, true)) {
            GrootHelper.trackGroot(new GrootTrackData("cast_available"));
        }
    }

    @Override
    public void onDeviceRemoved(ConnectableDevice removedDevice) {
        // нам не интересны
    }

    @Override
    public void onDeviceConnected(RemoteDevice prevConnectedDevice, RemoteDevice newConnectedDevice) {
        // A null new device marks a disconnect and sends cast_off; otherwise cast_on carries the
        // device name.
        if (newConnectedDevice != null) {
            GrootHelper.trackGroot(new GrootCastData("cast_on", newConnectedDevice.getDeviceName()));
        } else {
            GrootHelper.trackGroot(new GrootTrackData("cast_off"));
        }
    }
}

/*
 * Cast-device event carrying the RemoteDevice given to its constructor, stored without a null
 * check.
 */
package ru.valvonex.client.appcore.cast.device;

import ru.valvonex.player.cast.RemoteDevice;

public class CastDeviceEventDisconnected extends CastDeviceEvent {
    public final RemoteDevice connectedDevice;

    public CastDeviceEventDisconnected(RemoteDevice connectedDevice) {
        this.connectedDevice = connectedDevice;
    }
}

/*
 * Lazily created singleton holding a device type string. The string stays null until
 * `setupDeviceTypeString` fills in a default.
 */
package ru.welsavia.channelone.tv1player.util;

public class DeviceTypeHelper {

    public static volatile DeviceTypeHelper instance;

    public String type = null;

    public static DeviceTypeHelper getInstance() {
        // The volatile field is read once into a local. The lock is taken only when no instance
        // exists yet, and the second check inside it stops two threads from each creating one.
        DeviceTypeHelper localInstance = instance;
        if (localInstance == null) {
            synchronized (DeviceTypeHelper.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new DeviceTypeHelper();
                }
            }
        }
        return localInstance;
    }

    public String getDeviceType() {
        return type;
    }

    public void setupDeviceTypeString() {
        // An already-set type is never overwritten. Repeated calls leave the first value in place.
        if (type == null) {
            type = "3";
        }
    }
}

/*
 * Decides whether MRAID ads should be used. The global flag must be on, no remote device may be
 * connected, and the version info must enable MRAID.
 */
package ru.valvonex.player.adv;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.player.cast.RemoteDeviceController;

public class MraidUtils {

    // global switch for MRAID banner support
    public static boolean sIsMraidSupported = true;

    /**
     * A null remoteDeviceController counts as no connected device, while a null versionInfo makes
     * the result false.
     */
    public static boolean needMraid(VersionInfo versionInfo, RemoteDeviceController remoteDeviceController) {
        return sIsMraidSupported
                && !(remoteDeviceController != null
                && remoteDeviceController.hasConnectedDevice())
                && versionInfo != null
                && versionInfo.parameters.enable_mraid;
    }
}

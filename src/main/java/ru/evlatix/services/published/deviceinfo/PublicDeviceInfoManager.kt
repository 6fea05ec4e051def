package ru.evlatix.services.published.deviceinfo

import ru.evlatix.services.published.deviceinfo.entities.PublicDeviceInfoListener

/**
 * Declares listener removal; behaviour for a listener that was never registered is up to
 * implementations.
 */
interface PublicDeviceInfoManager {

    /**
     * Unregisters a [PublicDeviceInfoListener].
     */
    public fun unregisterDeviceInfoListener(listener: PublicDeviceInfoListener)
}

package ru.evlatix.services.published.deviceinfo

import ru.evlatix.services.published.deviceinfo.entities.PublicDeviceInfoListener
import ru.evlatix.services.published.deviceinfo.entities.SaluteIdListener

/**
 * The device-info API: the device's MAC addresses, listeners for the device info and the
 * SaluteId, the SDK's version, release. Behaviour for a listener that was never registered is up
 * to implementations.
 */
interface PublicDeviceInfoManager {

    public suspend fun getEthernetMacAddress(): Result<String?>

    public suspend fun getWifiMacAddress(): Result<String?>

    public fun registerDeviceInfoListener(listener: PublicDeviceInfoListener)

    public fun registerSaluteIdListener(listener: SaluteIdListener)

    public fun unregisterSaluteIdListener(listener: SaluteIdListener)

    public fun release()

    public fun getVersionForSdk(): String

    /**
     * Unregisters a [PublicDeviceInfoListener].
     */
    public fun unregisterDeviceInfoListener(listener: PublicDeviceInfoListener)
}

/*
 * Declares DIAL and Samsung device discovery. Callers start or stop each discovery kind and
 * register a listener that receives updated device arrays, which may contain nulls. They can
 * connect to a device, launch a named app on a device at a location, and send JSON messages.
 */
package ru.valvonex.client.appcore.entity

import androidx.annotation.Keep
import ru.valvonex.models.cast.CastDeviceData

@Keep
interface DialSdkHelper {
    fun startDialDiscovery()

    fun startSamsungDiscovery()

    fun stopDialDiscovery()

    fun stopSamsungDiscovery()

    fun removeDialListener(listener: DialItemsUpdateListener)

    fun setDialListener(listener: DialItemsUpdateListener)

    fun connectDial(device: CastDeviceData)

    /** Launches the named app on the DIAL device described at [location]. */
    fun connectToDevice(location: String?, appName: String, deviceId: String?, deviceName: String?)

    fun getDialDevices(): Array<CastDeviceData?>

    fun sendMessage(json: String)

    interface DialItemsUpdateListener {
        fun onDevicesListUpdated(deviceDataList: Array<CastDeviceData?>?)
    }
}

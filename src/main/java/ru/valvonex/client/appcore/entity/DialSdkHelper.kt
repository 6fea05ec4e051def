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

    fun getDialDevices(): Array<CastDeviceData?>

    fun sendMessage(json: String)

    interface DialItemsUpdateListener {
        // Both the array and its entries may be null.
        fun onDevicesListUpdated(deviceDataList: Array<CastDeviceData?>?)
    }
}

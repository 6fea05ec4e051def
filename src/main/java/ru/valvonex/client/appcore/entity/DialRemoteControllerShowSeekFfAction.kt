/*
 * Sends the seek-forward RPC command to the connected DIAL device when invoked. It does nothing if
 * no DIAL device is connected or the device has no smart-TV API.
 */
package ru.valvonex.client.appcore.entity

internal class DialRemoteControllerShowSeekFfAction(private val controller: DialRemoteController): () -> Unit {
    override fun invoke() {
        val device = DialRemoteController.dialRemoteDevice()
        if (device != null) {
            val dialSmartTvApi = device.mDevice.dialSmartTvApi
            if (dialSmartTvApi != null) {
                dialSmartTvApi.launchLast("{\"action\":\"seek_ff\",\"type\":\"rpc\"}", true)
            }
        }
    }
}

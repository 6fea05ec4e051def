/*
 * Click listener for the DIAL remote panel buttons. classId picks the command sent to the
 * connected DIAL device's smart-TV API: 0 seeks forward, 1 seeks back, and any other value toggles
 * pause/resume.
 */
package ru.valvonex.client.appcore.entity

import android.view.View

internal class DialRemoteControllerClickListener(
    private val controller: DialRemoteController,
    private val classId: Int,
): View.OnClickListener {

    override fun onClick(view: View?) {
        // Each branch looks up the connected device at click time, not when the listener is built.
        // It does nothing when no DIAL device is connected or when the device has no
        // dialSmartTvApi. The JSON command is sent through launchLast with true.
        when(classId) {
            0 -> {
                val device = DialRemoteController.dialRemoteDevice()
                if (device != null) {
                    val dialSmartTvApi = device.mDevice.dialSmartTvApi
                    if (dialSmartTvApi != null) {
                        dialSmartTvApi.launchLast("{\"action\":\"seek_ff\",\"type\":\"rpc\"}", true)
                    }
                }
            }
            1 -> {
                val device = DialRemoteController.dialRemoteDevice()
                if (device != null) {
                    val dialSmartTvApi = device.mDevice.dialSmartTvApi
                    if (dialSmartTvApi != null) {
                        dialSmartTvApi.launchLast("{\"action\":\"seek_rw\",\"type\":\"rpc\"}", true)
                    }
                }
            }
            else -> {
                val device = DialRemoteController.dialRemoteDevice()
                if (device != null) {
                    val dialSmartTvApi = device.mDevice.dialSmartTvApi
                    if (dialSmartTvApi != null) {
                        dialSmartTvApi.launchLast("{\"action\":\"pause_resume\",\"type\":\"rpc\"}", true)
                    }
                }
            }
        }
    }
}

/*
 * Adapts an SSDP-discovered device to the cast RemoteDevice interface: the name comes from the
 * device, isDial is always true, volume stays at zero and every control call does nothing.
 */
package ru.valvonex.client.gcm

import ru.valvonex.client.dial.SsdpDevice
import ru.valvonex.player.cast.ReceiverListener
import ru.valvonex.player.cast.RemoteDevice

class DialRemoteDevice(val mDevice: SsdpDevice) : RemoteDevice {
    /**
     * Starts at -1, and nothing in this class reads or changes it.
     */
    var contentId = -1

    override val friendlyDeviceName get() = mDevice.name

    override val volume: Double = 0.0

    override val isDial: Boolean get() = true
    
    override fun setQuality(quality: String) {}

    override fun setVolume(volume: Int) {

    }

    override fun setSubtitles(subtitlesId: Int) {

    }

    override fun setLocalization(localizationId: Int) {

    }

    override fun release() {

    }

    override fun setReceiverListener(receiverListener: ReceiverListener?) {

    }
}

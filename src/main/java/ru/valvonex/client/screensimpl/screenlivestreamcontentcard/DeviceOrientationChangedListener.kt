/*
 * Forwards device orientation changes to the rocket interactor. The portrait flag is set first,
 * and is true only for Portrait, so onDeviceOrientationChanged already sees the new orientation.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.utils.EmbeddedDeviceOrientationChangedListener
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper

class DeviceOrientationChangedListener(
    private val interactor: LiveStreamPlayerInteractor,
) : EmbeddedDeviceOrientationChangedListener {
    override fun onDeviceOrientationChanged(orientation: EmbeddedPlayerOrientationHelper.Orientation) {
        interactor.liveStreamPlayerRocketInteractor.isPortraitNow = orientation is EmbeddedPlayerOrientationHelper.Orientation.Portrait
        with(interactor) {
            liveStreamPlayerRocketInteractor.onDeviceOrientationChanged()
        }
    }
}

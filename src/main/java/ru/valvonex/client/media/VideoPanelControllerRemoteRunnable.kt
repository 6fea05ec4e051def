/*
 * Runs one of two deferred UI tasks chosen by classId. Id 0 shows the remote warning screen only
 * when no remote device is connected. Any other id releases the header and back button from the
 * three visible controllers that hold them, hides the marathon warning text, and shows the back
 * button again only if the top panel still shows something.
 */
package ru.valvonex.client.media

import ru.valvonex.client.gcm.RemoteDeviceControllerImpl
import ru.valvonex.utils.ViewUtils

class VideoPanelControllerRemoteRunnable(
    val controller: VideoPanelController,
    val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                val hasConnectedDevice = RemoteDeviceControllerImpl.INSTANCE.hasConnectedDevice()

                if (!hasConnectedDevice) {
                    controller.mPresenter.showRemoteWarningScreen()
                }
            }
            else -> {
                controller.mVideoPanelsAnimVisibleController!!.unlockView(controller.mVideoPanelBinding!!.videoPanelTop.header)
                controller.mPanelTopAnimVisibleController!!.unlockView(controller.mVideoPanelBinding!!.videoPanelTop.header)
                controller.mPreviewBackgroundVisibleController.unlockView(controller.mVideoPanelBinding!!.videoPanelTop.header)
                controller.mVideoPanelsAnimVisibleController!!.unlockView(controller.mVideoPanelBinding!!.videoPanelTop.backButton)
                controller.mPanelTopAnimVisibleController!!.unlockView(controller.mVideoPanelBinding!!.videoPanelTop.backButton)
                controller.mPreviewBackgroundVisibleController.unlockView(controller.mVideoPanelBinding!!.videoPanelTop.backButton)
                ViewUtils.setViewVisible(controller.mVideoPanelBinding!!.videoPanelTop.marathonWarningText, false)

                // If the top panel shows nothing, the back button's visibility is left unchanged.
                if (controller.mPanelTopAnimVisibleController!!.isSomethingVisible) {
                    ViewUtils.setViewVisible(controller.mVideoPanelBinding!!.videoPanelTop.backButton, true)
                }
            }
        }
    }
}

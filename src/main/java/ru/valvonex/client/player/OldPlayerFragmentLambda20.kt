/*
 * A Runnable whose work depends on classId. With 0, it locks the top panel's header and back
 * button on three visibility controllers, makes the header and marathon warning text fully shown,
 * and hides the back button. Any other value posts a follow-up VideoPanelControllerLambda1 to the
 * UI thread after a delay.
 */
package ru.valvonex.client.player

import android.view.View
import ru.valvonex.client.media.VideoPanelController
import ru.valvonex.client.media.VideoPanelControllerLambda1
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

class OldPlayerFragmentLambda20(val controller: VideoPanelController, val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                // The header and back button are each passed to lockView on all three controllers
                // before their alpha and visibility are set below.
                controller.mVideoPanelsAnimVisibleController.lockView(controller.mVideoPanelBinding.videoPanelTop.header)
                controller.mPanelTopAnimVisibleController.lockView(controller.mVideoPanelBinding.videoPanelTop.header)
                controller.mPreviewBackgroundVisibleController.lockView(controller.mVideoPanelBinding.videoPanelTop.header)
                controller.mVideoPanelsAnimVisibleController.lockView(controller.mVideoPanelBinding.videoPanelTop.backButton)
                controller.mPanelTopAnimVisibleController.lockView(controller.mVideoPanelBinding.videoPanelTop.backButton)
                controller.mPreviewBackgroundVisibleController.lockView(controller.mVideoPanelBinding.videoPanelTop.backButton)
                controller.mVideoPanelBinding.videoPanelTop.header.setAlpha(1f)
                controller.mVideoPanelBinding.videoPanelTop.marathonWarningText.setAlpha(1f)
                ViewUtils.setViewVisible(controller.mVideoPanelBinding.videoPanelTop.header, true)
                ViewUtils.setViewVisible(controller.mVideoPanelBinding.videoPanelTop.marathonWarningText, true)

                // INVISIBLE keeps the back button's layout space, unlike GONE.
                ViewUtils.setViewVisible(controller.mVideoPanelBinding.videoPanelTop.backButton, View.INVISIBLE, false)
            }

            else -> {
                // The delay is 4000 ms, and the posted runnable reuses this controller with
                // classId 1.
                ThreadUtils.postOnUiThreadDelayed(4000L, VideoPanelControllerLambda1(controller, 1))
            }
        }
    }
}

/*
 * Runs one of two panel actions on a VideoPanelController, chosen by classId. Id 0 locks the
 * top-panel header and back button in three visibility controllers, makes the header and warning
 * text fully visible, and makes the back button invisible. Any other id posts
 * VideoPanelControllerLambda1 with id 1 to the UI thread after a delay.
 */
package ru.valvonex.client.player

import android.view.View

import ru.valvonex.client.media.VideoPanelController
import ru.valvonex.client.media.VideoPanelControllerLambda1
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

class PlayerFragmentPanelRunnable(
    @JvmField val controller: VideoPanelController,
    @JvmField val classId: Int
) : Runnable {

    override fun run() {
        // The branch depends only on the classId given at construction.
        when (classId) {
            0 -> {
                // Keep the header visible and hide the back button
                val videoPanelController = controller
                videoPanelController.mVideoPanelsAnimVisibleController!!.lockView(videoPanelController.mVideoPanelBinding!!.videoPanelTop.header)
                videoPanelController.mPanelTopAnimVisibleController!!.lockView(videoPanelController.mVideoPanelBinding!!.videoPanelTop.header)
                videoPanelController.mPreviewBackgroundVisibleController.lockView(videoPanelController.mVideoPanelBinding!!.videoPanelTop.header)
                // The same three controllers lock the back button as well, before its visibility
                // is set at the end.
                videoPanelController.mVideoPanelsAnimVisibleController!!.lockView(videoPanelController.mVideoPanelBinding!!.videoPanelTop.backButton)
                videoPanelController.mPanelTopAnimVisibleController!!.lockView(videoPanelController.mVideoPanelBinding!!.videoPanelTop.backButton)
                videoPanelController.mPreviewBackgroundVisibleController.lockView(videoPanelController.mVideoPanelBinding!!.videoPanelTop.backButton)
                // Alpha is reset to 1 along with visibility, since a view left at alpha 0 would
                // stay unseen even when visible.
                videoPanelController.mVideoPanelBinding!!.videoPanelTop.header.alpha = 1.0f
                videoPanelController.mVideoPanelBinding!!.videoPanelTop.marathonWarningText.alpha = 1.0f
                ViewUtils.setViewVisible(videoPanelController.mVideoPanelBinding!!.videoPanelTop.header, true)
                ViewUtils.setViewVisible(videoPanelController.mVideoPanelBinding!!.videoPanelTop.marathonWarningText, true)
                // View.INVISIBLE hides the back button but keeps its layout space.
                ViewUtils.setViewVisible(videoPanelController.mVideoPanelBinding!!.videoPanelTop.backButton, View.INVISIBLE, false)
            }
            else -> {
                // Every classId other than 0 lands here, not just 1.
                val videoPanelController2 = controller
                // The delay is 4000 ms, and the lambda is built with id 1 on the same controller.
                ThreadUtils.postOnUiThreadDelayed(4000L, VideoPanelControllerLambda1(videoPanelController2, 1))
            }
        }
    }
}

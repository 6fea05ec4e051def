package ru.valvonex.client.media

import ru.valvonex.utils.ThreadUtils

/**
 * Keeps the panels up during a seek. Hiding is cancelled on start and rescheduled after stop.
 */
internal class VideoPanelControllerSeekListener(
    val controller: VideoPanelController
) : PlayerSeekController.SeekListener {
    override fun onSeekDragging() {
        // Hide the preview background while dragging
        controller.mPreviewBackgroundVisibleController.hide()
    }

    override fun onSeekStart() {
        // Cancel hiding timer when user is seeking
        controller.mVideoPanelsAnimVisibleController!!.cancelHideDelayed()
        // A seek closes open tip guides, then offers the seek-gestures informer.
        controller.terminateTipGuidesIfAny(false)
        controller.mBottomControlsTipGuideController!!.itIsTimeFor(PlayerTipGuideType.INFORMER_SEEK_GESTURES)
    }

    override fun onSeekStop() {
        // Hide controls shortly after the seek ends
        ThreadUtils.postOnUiThreadDelayed(100L) {
            controller.hideControlsFastAfterInteraction()
        }
    }
}

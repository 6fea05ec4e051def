/*
 * Sits between the player's touch and bottom-sheet events and the controller's own
 * UserTouchListener. Most events are forwarded as they are, with extra panel work done on the
 * side. Touches cancel the pending hide of the panels, and an opened sheet hides the top and
 * center panels at once. The skip and marathon buttons are lifted with translationZ 1 when the
 * sheet collapses and dropped to 0 during every slide.
 */
package ru.valvonex.client.media

import androidx.core.view.ViewCompat

internal class VideoPanelControllerUserTouchListener(private val controller: VideoPanelController) : UserTouchListener {
    override fun onTouch() {
        // The delayed hide is cancelled before forwarding, so a touch keeps the panels on screen.
        controller.mVideoPanelsAnimVisibleController!!.cancelHideDelayed()
        controller.mUserTouchListener.onTouch()
    }

    override fun onPauseTouch() {
        controller.mUserTouchListener.onPauseTouch()
    }

    override fun bottomSheetCollapsed() {
        ViewCompat.setTranslationZ(controller.mControlsPanelBinding.skipButton, 1f)
        ViewCompat.setTranslationZ(controller.mControlsPanelBinding.marathonEnableButton, 1f)
    }

    override fun bottomSheetOpened() {
        // Both panels are hidden without animation before the event is forwarded.
        controller.mPanelTopAnimVisibleController!!.hideImmediately()
        controller.mPanelCenterAnimVisibleController!!.hideImmediately()
        controller.mUserTouchListener.bottomSheetOpened()
    }

    override fun bottomSheetClosed(isContentsAvailable: Boolean) {
        controller.mUserTouchListener.bottomSheetClosed(isContentsAvailable)
    }

    override fun onBottomSheetSlide(progress: Float) {
        controller.mUserTouchListener.onBottomSheetSlide(progress)

        // This runs on every slide event, after forwarding, so the buttons stay at elevation 0
        // until the sheet collapses again.
        ViewCompat.setTranslationZ(controller.mControlsPanelBinding.skipButton, 0f)
        ViewCompat.setTranslationZ(controller.mControlsPanelBinding.marathonEnableButton, 0f)
    }
}

/*
 * Reacts to the player's bottom sheet on behalf of PlayerFragment. Opening the sheet auto-pauses
 * playback through the presenter, and sliding it fades the loader. Closing it resumes from that
 * auto-pause and, when the user closed it, reports which bottom panel was shown. The sheet
 * callbacks return early when the fragment has no presenter, and plain touches are ignored.
 */
package ru.valvonex.client.player

import ru.valvonex.client.media.UserTouchListener
import ru.valvonex.client.media.VideoPanelController
import ru.valvonex.player.model.BottomPanelType
import ru.valvonex.utils.ViewUtils

class PlayerTouchListener(private val fragment: PlayerFragment) : UserTouchListener {
    override fun onTouch() {
    }

    override fun onPauseTouch() {
    }

    override fun bottomSheetOpened() {
        if (fragment.mPlayerViewPresenter == null) return

        (fragment.mPlayerViewPresenter as IviPlayerViewPresenter?)!!.autoPause()
        // A loader that is still animating in is stopped and hidden at once, so it does not appear
        // over the opened sheet.
        if (fragment.mLoaderAnimVisibleController!!.isInShowAnimation) {
            fragment.mLoaderAnimVisibleController!!.cancelAll()
            fragment.mLoaderAnimVisibleController!!.hideImmediately()
        }
    }

    override fun onBottomSheetSlide(slideOffset: Float) {
        val presenter = fragment.mPlayerViewPresenter ?: return

        // The loader shows only while loading and while the sheet is not fully open, and its alpha
        // follows the offset: an offset of 0.25 gives an alpha of 0.75.
        ViewUtils.setViewVisible(fragment.mLoaderView, (presenter as IviPlayerViewPresenter).isLoading() && slideOffset < 1)
        fragment.mLoaderView!!.alpha = 1f - slideOffset
    }

    override fun bottomSheetCollapsed() {

    }

    override fun bottomSheetClosed(byUser: Boolean) {
        if (fragment.mPlayerViewPresenter == null) return

        (fragment.mPlayerViewPresenter as IviPlayerViewPresenter?)!!.resumeFromAutoPause()
        if (byUser) {
            val videoPanelController: VideoPanelController? = fragment.mVideoPanelController
            if (videoPanelController != null) {
                val bottomPanelType = videoPanelController.mBottomSheetController?.run {
                    // See-also wins when both flags are set; with no bottom sheet controller the
                    // type is NONE and the title sent is null.
                    when {
                        mHasSeeAlso -> BottomPanelType.SEE_ALSO
                        mHasOtherEpisodes -> BottomPanelType.OTHER_EPISODES
                        else -> BottomPanelType.NONE
                    }
                } ?: BottomPanelType.NONE
                (fragment.mPlayerViewPresenter!! as IviPlayerViewPresenter?)
                    ?.onBottomPanelClosedByUser(
                        bottomPanelType,
                        videoPanelController.mBottomSheetController?.let { controller ->
                            controller.mVideoPanelBinding!!.videoPanelBottom.bottomSheetTitle
                                .getText()
                                .toString()
                        }
                    )
            }
        }
    }
}

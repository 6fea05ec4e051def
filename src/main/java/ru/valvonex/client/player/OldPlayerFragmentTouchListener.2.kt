package ru.valvonex.client.player

import ru.valvonex.client.appivi.databinding.PlayerVideoPanelBinding
import ru.valvonex.client.media.PlayerBottomSheetController
import ru.valvonex.client.media.UserTouchListener
import ru.valvonex.client.media.VideoPanelController
import ru.valvonex.player.model.BottomPanelType
import ru.valvonex.player.view.PlayerViewPresenter
import ru.valvonex.utils.ViewUtils

internal class OldPlayerFragmentTouchListener(private val fragment: OldPlayerFragment) : UserTouchListener {
    override fun onTouch() {}

    override fun onPauseTouch() {}

    override fun onBottomSheetSlide(progress: Float) {
        // The presenter is cast to IviPlayerViewPresenter here and below, so any other presenter
        // type throws ClassCastException.
        if (fragment.mPlayerViewPresenter == null) return

        // The loader shows only while loading and before the sheet is fully open, fading as it
        // opens: progress 0.25 gives alpha 0.75, and 1 hides it.
        ViewUtils.setViewVisible(fragment.mLoaderView, (fragment.mPlayerViewPresenter as IviPlayerViewPresenter).isLoading && progress < 1f)
        fragment.mLoaderView.setAlpha(1 - progress)
    }

    override fun bottomSheetOpened() {
        if (fragment.mPlayerViewPresenter != null) {
            (fragment.mPlayerViewPresenter as IviPlayerViewPresenter).autoPause()

            // A loader still animating in is cancelled and hidden at once, so it does not finish
            // appearing over the open sheet.
            if (fragment.mLoaderAnimVisibleController.isInShowAnimation) {
                fragment.mLoaderAnimVisibleController.cancelAll()
                fragment.mLoaderAnimVisibleController.hideImmediately()
            }
        }
    }

    override fun bottomSheetCollapsed() {}

    override fun bottomSheetClosed(isManual: Boolean) {
        // Pairs with autoPause in bottomSheetOpened.
        if (fragment.mPlayerViewPresenter != null) {
            (fragment.mPlayerViewPresenter as IviPlayerViewPresenter).resumeFromAutoPause()

            // Only sheets closed by the user are reported to the presenter.
            if (isManual && fragment.mVideoPanelController != null) {
                val presenter: PlayerViewPresenter = fragment.mPlayerViewPresenter as IviPlayerViewPresenter
                val videoPanelController: VideoPanelController = fragment.mVideoPanelController!!
                val bottomSheetController: PlayerBottomSheetController? = videoPanelController.mBottomSheetController
                // "See also" takes precedence over other episodes
                val type = when {
                    bottomSheetController == null -> BottomPanelType.NONE
                    bottomSheetController.mHasSeeAlso -> BottomPanelType.SEE_ALSO
                    bottomSheetController.mHasOtherEpisodes -> BottomPanelType.OTHER_EPISODES
                    else -> BottomPanelType.NONE
                }
                var title: String? = null
                if (bottomSheetController != null) {
                    val binding: PlayerVideoPanelBinding? = bottomSheetController.mVideoPanelBinding
                    // The binding is asserted non-null whenever a sheet controller exists.
                    title = binding!!.videoPanelBottom.bottomSheetTitle.text.toString()
                }
                presenter.onBottomPanelClosedByUser(type, title)
            }
        }
    }
}

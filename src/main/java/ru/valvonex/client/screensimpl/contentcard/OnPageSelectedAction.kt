/*
 * Handles a page swipe. For a new position it switches the content params, reports the swipe,
 * resets and reloads every block, then logs an impression and drops the download-not-allowed
 * informer.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.client.screensimpl.contentcard.event.OnPageSelected

internal class OnPageSelectedAction(
    private val controller: ContentCardInteractorsController,
) {
    suspend operator fun invoke(event: OnPageSelected) {
        val presenter = controller.mPresenter ?: return
        val newPosition = event.position
        val holder = presenter.mContentParamsHolder
        // A repeated event for the current page stops here, so blocks are not reloaded.
        if (holder.mCurrentPosition == newPosition) return
        holder.mCurrentPosition = newPosition
        with(holder) {
            mContentParams = mContentContextParams?.get(mCurrentPosition)
        }

        presenter.mRocketInteractor.sendSwipeBlockClickRocketEvent(
            contentId = presenter.mContentParamsHolder.contentParams.contentId,
            isVideoInFavorite = presenter.mContentParamsHolder.contentParams.isVideo
        )

        // The reset comes before the reload so no block keeps the old page's data.
        controller.doForEachInteractor(ResetDataForReuseAction)
        controller.requestData()
        presenter.mRocketInteractor.sendPageImpression()

        presenter.mHandleDownloadInteractor.mInformer.removeInformer("download_not_allowed")
    }
}

/*
 * Applies five kinds of values to ContentScreenPresenter, with classId choosing the branch per
 * instance. Additional-materials state is cached in the presenter and in the UI position tracker.
 * Content-button clicks either start preorder cancellation, open a downloaded file or start
 * watching with ads. Visible see-also items produce a similar-content impression for the matching
 * recommendation range. Share clicks navigate to sharing and log it, and a favourite result copies
 * the pending new-series subscription status into the init data.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.screens.event.ShareClickEvent
import ru.valvonex.client.screensimpl.content.event.BaseContentButtonEvent
import ru.valvonex.client.screensimpl.content.event.ContentRecyclerVisibleScreenEvent
import ru.valvonex.client.screensimpl.content.event.SeeAlsoItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.content.interactor.ContentNavigationInteractor
import ru.valvonex.client.screensimpl.content.state.AdditionalMaterialsState
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.logging.`L$$ExternalSyntheticLambda5`
import ru.valvonex.models.screen.initdata.ContentScreenInitData
import ru.valvonex.screencontent.R

/**
 * classId picks the handler; any id other than 0 to 3 takes the favourite branch.
 */
class ContentScreenMaterialsShareConsumer(
    @JvmField val screenPresenter: ContentScreenPresenter, @JvmField val classId: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (classId)
        {
            0 -> {
                val presenter = screenPresenter
                val materialsState = obj as AdditionalMaterialsState
                // The same state object goes to the presenter and to mContentBlocksUiPositions, so
                // later UI positions are built from it.
                presenter.mAdditionalMaterialsState = materialsState
                presenter.mContentBlocksUiPositions.setAdditionalMaterialsState(materialsState)
            }
            1 -> {
                val presenter = screenPresenter
                val button = obj as BaseContentButtonEvent
                // Resolved before branching because the download branch both tests and opens this
                // same video.
                val videoToContinue = presenter.getVideoToContinue()
                // The route is chosen by comparing the button title with the localized
                // cancel-preorder string, so a button whose title equals that string always goes
                // to cancellation.
                if (button.title == presenter.mResourcesWrapper.getString(R.string.preorder_screen_cancel_preorder)) {
                    val content = presenter.content
                    // Opens the popup registered under SIMPLE_QUESTION_POPUP. The content captured
                    // above goes to both the popup builder and PreorderCancellationResultCallback,
                    // so the result acts on the content shown when the popup opened.
                    presenter.startForResult(
                        ScreenResultKeys.SIMPLE_QUESTION_POPUP,
                        `L$$ExternalSyntheticLambda5`(presenter, content),
                        PreorderCancellationResultCallback(presenter, content)
                    )
                } else if (presenter.isDownloadedAndCanPlay(videoToContinue)) {
                    // A downloaded, playable video is opened from its offline file and is not
                    // streamed.
                    presenter.mNavigationInteractor.doBusinessLogic(
                        presenter.mHandleDownloadInteractor.getOfflineFile(
                            videoToContinue
                        )
                    )
                } else {
                    // Fallback path: watch with ads, using the current tab's season, the
                    // continue-watch video and the bundle flag.
                    presenter.mNavigationInteractor.doBusinessLogic(
                        ContentNavigationInteractor.WatchContentWithAdEvent(
                            presenter.content,
                            presenter.getCurrentTabSeason(presenter.getSeasons()),
                            presenter.getContinueWatchVideo(),
                            presenter.mHasContentBundleOption
                        )
                    )
                }
            }
            2 -> {
                val presenter = screenPresenter
                val actions: ContentRecyclerVisibleScreenEvent = obj as SeeAlsoItemsVisibleScreenEvent
                // The visible positions are turned into a recommendation range; a null range or
                // missing UI positions skips the impression.
                val range = presenter.mRecommendationRequestInteractor.getRange(
                    actions.fromPosition,
                    actions.toPosition
                )
                if (presenter.mContentBlocksUiPositions != null && range != null) {
                    presenter.mSeeAlsoRocketInteractor.sectionImpressionSimilar(
                        actions.uiTitle,
                        presenter.content,
                        actions.isVisible,
                        actions.fromPosition,
                        actions.toPosition,
                        range,
                        presenter.mContentBlocksUiPositions.buildUiPositionForRecommendations()
                    )
                }
            }
            3 -> {
                val presenter = screenPresenter
                val click = obj as ShareClickEvent
                val content = presenter.content
                // With no content loaded, nothing is shared or logged.
                if (content != null) {
                    presenter.mNavigationInteractor.doBusinessLogic(
                        ContentNavigationInteractor.ShareContentEvent(
                            content
                        )
                    )
                    // Analytics is logged after navigation for the same content object.
                    presenter.mShareContentRocketInteractor.share(content)
                }
            }
            else -> {
                val presenter = screenPresenter
                // The model is never read. mPendingSubscriptionOnNewSeriesStatus must still hold a
                // value here, because !! throws on null, and the favourite branch of
                // ContentScreenMuteConfigButtonConsumer sets that field to null.
                val model = obj as AddOrRemoveFavouriteInteractor.FavouriteModel
                (presenter.mInitData as ContentScreenInitData).isSubscribedOnNewSeries =
                    presenter.mPendingSubscriptionOnNewSeriesStatus!!
            }
        }
    }
}

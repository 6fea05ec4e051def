/*
 * One Consumer with six signal-selected branches, covering trailer analytics, starting playback of
 * the video to continue, favourite and additional-material impressions, and storing additional
 * materials. The default branch writes initData.additionalMaterials, and signal 4 reads them when
 * it reports visible items.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.content.event.AdditionalMaterialsItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor
import ru.valvonex.client.screensimpl.content.interactor.ContentNavigationInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.AdditionalButtonsRocketInteractor
import ru.valvonex.models.content.Video
import ru.valvonex.models.screen.state.TrailerState

/** Handles one of the presenter's subscriptions, chosen by [signal]. */
class ContentScreenPresenterLambda11(@JvmField val presenter: ContentScreenPresenter, @JvmField val signal: Int) : Consumer<Any?> {
    override fun accept(`object`: Any?) {
        when (signal) {
            0 -> {
                val state = `object` as TrailerState
                // Whether a trailer exists is sent as trailerUrl != null, together with its id,
                // before section is reported, so the section event uses this trailer data.
                presenter.mContentBackgroundRocketInteractor.setTrailedData(state.trailerUrl != null,
                        state.trailerId)
                presenter.mContentBackgroundRocketInteractor.section(presenter.content)
            }
            1 -> {
                val videoToContinue: Video = presenter.videoToContinue
                // A downloaded video that can play opens its offline file; otherwise a watch event
                // goes out with the season and video to continue and the bundle flag.
                if (presenter.isDownloadedAndCanPlay(videoToContinue)) {
                    presenter.mNavigationInteractor.doBusinessLogic(presenter.mHandleDownloadInteractor.getOfflineFile(videoToContinue))
                } else {
                    presenter.mNavigationInteractor.doBusinessLogic(ContentNavigationInteractor.WatchContentEvent(presenter.content,
                            presenter.seasonToContinue, presenter.continueWatchVideo,
                            presenter.mHasContentBundleOption))
                }
            }
            2 -> {
                if (presenter.mContentBlocksUiPositions != null) {
                    // The favourite flag is sent as stored in initData at the moment of the click.
                    presenter.mAdditionalButtonsRocketInteractor.clickFavouriteButton(presenter.content,
                            presenter.initData.isInFavourite,
                            presenter.mContentBlocksUiPositions.buildUiPositionForAdditionalButtons())
                }
            }
            3 -> {
                if (presenter.mContentBlocksUiPositions != null) {
                    // Visibility flags here are fixed, with only the third (upcoming) set to true;
                    // the subscribe flag comes from initData.
                    presenter.mAdditionalButtonsRocketInteractor.sectionImpression(presenter.content,
                            AdditionalButtonsRocketInteractor.Parameters(false, false, true, false,
                                    presenter.initData.isSubscribedOnNewSeries,
                                    presenter.mContentBlocksUiPositions.buildUiPositionForAdditionalButtons()))
                }
            }
            4 -> {
                val event = `object` as AdditionalMaterialsItemsVisibleScreenEvent
                if (presenter.mContentBlocksUiPositions != null) {
                    // The materials list is the one the default branch stored in initData.
                    presenter.mAdditionalMaterialsRocketInteractor.sendItemsSectionImpression(presenter.content,
                            presenter.initData.additionalMaterials,
                            event.fromPosition, event.toPosition, event.uiTitle, event.isVisible,
                            presenter.mContentBlocksUiPositions.buildUiPositionForAdditionalMaterials())
                }
            }
            else -> {
                val model = `object` as ContentCardInteractor.AdditionalDataModel
                presenter.initData.additionalMaterials = model.additionalDataInfos
            }
        }
    }
}

/*
 * One Consumer whose accept runs one of seven branches picked by the signal code, all against the
 * same presenter. Only signals 1, 2, 3 and 5 read the received object. The branches push UI states
 * through fireState, hand a surface to the embedded player, show the downloads guide or send
 * analytics through the rocket interactors. Signal 0 consumes the pending action in initData, and
 * the default branch restarts loading of the buttons. Every branch reads or writes shared
 * presenter fields, so each one sees whatever earlier callbacks left there.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.actions.content.ContentAction
import ru.valvonex.client.appcore.entity.UiKitGuideController
import ru.valvonex.client.screens.event.AdditionalMaterialItemClickEvent
import ru.valvonex.client.screensimpl.content.event.AdditionalButtonsVisibleEvent
import ru.valvonex.client.screensimpl.content.event.VideoSurfaceEvent
import ru.valvonex.client.screensimpl.content.factory.ButtonsStateFactory
import ru.valvonex.client.screensimpl.content.interactor.CastInteractor
import ru.valvonex.client.screensimpl.content.interactor.ContentActionsInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.AdditionalButtonsRocketInteractor
import ru.valvonex.client.screensimpl.content.state.ExpandTrailerVisibleState
import ru.valvonex.client.screensimpl.content.state.SeasonsState
import ru.valvonex.models.screen.state.ButtonsState
import ru.valvonex.models.screen.state.ScrollState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screencontent.R

/** Handles one of the presenter's subscriptions, chosen by [signal]. */
class ContentScreenPresenterLambda0(@JvmField val presenter: ContentScreenPresenter, @JvmField val signal: Int) : Consumer<Any?> {
    /**
     * The argument is Any? and is cast inside each branch, so a signal paired with the wrong kind
     * of object fails with ClassCastException at that cast.
     */
    override fun accept(`object`: Any?) {
        when (signal) {
            0 -> {
                // With no pending action this branch does nothing, and once an applied action is
                // cleared further signal-0 calls are also no-ops.
                val action: ContentAction? = presenter.initData.action
                if (action != null) {
                    // The interactor works from the content, the seasons and the continue-watching
                    // season and video, and returns whether the action applied, whether to scroll
                    // and which season tab to select.
                    val model: ContentActionsInteractor.ActionsModel = presenter.mContentActionsInteractor.apply(action,
                            presenter.content, presenter.seasons, presenter.seasonToContinue,
                            presenter.continueWatchVideo)
                    if (model.scrollToSeasonBlock) {
                        // Two states are fired back to back, a ScrollState with scroll() applied
                        // and then a plain one, so the last scroll state held is the plain one.
                        presenter.fireState(ScrollState().scroll())
                        presenter.fireState(ScrollState())
                    }
                    val seasonNumber = model.seasonNumber
                    val seasonsState: SeasonsState? = presenter.mSeasonsState
                    // The tab is updated only after a seasons state has been stored (the default
                    // branch of ContentScreenPresenterLambda1 does that); while it is null the
                    // season number is dropped.
                    if (seasonsState != null) {
                        seasonsState.continueWatchTabItem = seasonNumber
                        presenter.fireState(seasonsState)
                    }
                    // The action is cleared only if it was applied, so an action that did not
                    // apply stays in initData and a later signal-0 call tries it again.
                    if (model.isApplied) {
                        presenter.initData.action = null
                    }
                }
            }
            1 -> {
                val event = `object` as VideoSurfaceEvent
                presenter.mEmbeddedPlayer.applySurface(event.surface)
            }
            // The click event is changed in place rather than replaced, so any code holding the
            // same event object afterwards sees the current content.
            2 -> (`object` as AdditionalMaterialItemClickEvent).content = presenter.content
            3 -> {
                val event = `object` as AdditionalButtonsVisibleEvent
                // The impression is sent only when UI positions exist, because its position
                // argument is built from them.
                if (presenter.mContentBlocksUiPositions != null) {
                    presenter.mAdditionalButtonsRocketInteractor.sectionImpression(presenter.content,
                            AdditionalButtonsRocketInteractor.Parameters(event.isFavouriteVisible,
                                    event.isDownloadVisible, event.isUpcomingVisible, event.isAddToFavourite,
                                    event.isSubscribeToNewSeries,
                                    presenter.mContentBlocksUiPositions.buildUiPositionForAdditionalButtons()))
                }
            }
            4 -> {
                val guideController: UiKitGuideController = presenter.mGuideController
                val guideCase = UiKitGuideController.Case.CC_DOWNLOADS
                // The guide for the downloads case is shown only when the controller reports it is
                // needed; false is passed as the second argument.
                if (guideController.isNeedToShowGuide(guideCase, false)) {
                    presenter.mGuideController.show(guideCase, R.id.download,
                            presenter.mResourcesWrapper.getString(R.string.contant_card_download_action_guide_title),
                            presenter.mResourcesWrapper.getString(R.string.contant_card_download_action_guide_subtitle),
                            RocketUiFactory.generalPopup("guide_download"),
                            presenter.mRocketContentPage.getPage(presenter.content))
                }
            }
            5 -> {
                // Only these three cast states do anything, and every other value falls into the
                // empty else.
                when (`object` as CastInteractor.CastState) {
                    CastInteractor.CastState.CAST_BUTTON_CLICKED ->
                        presenter.mContentBackgroundRocketInteractor.castClick(presenter.content,
                                presenter.mCastInteractor.isConnectedToDevice)
                    CastInteractor.CastState.DEVICE_CONNECTED -> {
                        presenter.fireState(ExpandTrailerVisibleState(false))
                        presenter.mContentBackgroundRocketInteractor.castConnected(presenter.content)
                    }
                    CastInteractor.CastState.DEVICE_DISCONNECTED -> {
                        presenter.fireState(ExpandTrailerVisibleState(true))
                        presenter.mContentBackgroundRocketInteractor.castDisconnected(presenter.content)
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // Any ButtonsState use case still registered is disposed first, then a loading
                // buttons state is shown before the options are reloaded after the cancelled
                // preorder.
                presenter.disposeUseCase(ButtonsState::class.java)
                presenter.fireState(ButtonsStateFactory.createLoading())
                presenter.reloadOptionsAfterCancelledPreorder()
            }
        }
    }
}

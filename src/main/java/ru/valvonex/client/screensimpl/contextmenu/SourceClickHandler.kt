/*
 * Routes one context-menu click to the action for its interaction type. All state, analytics,
 * navigation and data access go through the presenter. Most branches first report the click
 * through rocketInteractor. Each branch then either navigates, deletes, or starts a flow through
 * tryFireUseCase under a fixed string key. Most branches need unfinishedContent or a
 * content/compilation id from initData. When that is missing, some branches close the menu, some
 * do nothing, and plank clicks end in Navigator.notImplementedAssert.
 */
package ru.valvonex.client.screensimpl.contextmenu

import ru.valvonex.client.appcore.entity.Navigator
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.extensions.content.isVertical
import ru.valvonex.models.screen.initdata.InfinityRateContentInitData
import ru.valvonex.models.screen.initdata.SeasonsAndEpisodesPopupInitData
import ru.valvonex.models.screen.state.ContextMenuInteractionSourceState
import ru.valvonex.pages.interactor.ModernUnfinishedPagesBlockInteractor
import ru.valvonex.utils.ScreenUtils

/**
 * Keeps only the presenter reference and holds no state of its own, so one instance can serve
 * every click of the screen.
 */
internal class SourceClickHandler(
    private val presenter: ContextMenuScreenPresenter,
) {

    /**
     * As an operator, this lets callers run the handler as handler(event). It is suspend so it can
     * be called from the presenter's coroutines.
     */
    suspend operator fun invoke(event: ContextMenuScreenEvents.SourceClick) {
        // Binding event.type to a val lets the inner whens smart-cast it to the Button or Plank
        // enum.
        when (val type = event.type) {

            is ContextMenuInteractionSourceState.ContextMenuInteractionType.Button -> when (type) {

                ContextMenuInteractionSourceState.ContextMenuInteractionType.Button.CONTENT -> {
                    // When unfinishedContent is null, the analytics call reports false for the
                    // compilation flag.
                    presenter.rocketInteractor.infoButtonClick(presenter.initData.unfinishedContent?.isVideoFromCompilation ?: false)
                    // When unfinishedContent is null, the current screen is closed instead of
                    // navigating.
                    presenter.initData.unfinishedContent?.let {
                        // Vertical content is opened as a Video built from the unfinished content.
                        // Other content is opened directly.
                        // ContextMenuNavigatorTransaction opens the video for 1 and the content card for 0.
                        if (it.isVertical()) {
                            presenter.navigator.doInOneTransaction(ContextMenuNavigatorTransaction(it, 1))
                        } else {
                            presenter.navigator.doInOneTransaction(ContextMenuNavigatorTransaction(it, 0))
                        }
                    } ?: presenter.navigator.closeCurrent()
                }

                // The click is reported before deleteFromUnfinished starts, so the report is sent
                // whatever the deletion does.
                ContextMenuInteractionSourceState.ContextMenuInteractionType.Button.DELETE_FROM_UNFINISHED -> {
                    presenter.rocketInteractor.unfinishedDeleteClick()
                    presenter.deleteFromUnfinished()
                }

                ContextMenuInteractionSourceState.ContextMenuInteractionType.Button.WATCH_LATER -> {
                    // The cached flag is read once and used in two ways. Analytics gets the target
                    // state, while the controller gets the current state unchanged. For example,
                    // isShowLater = true reports addToFavouriteClick(false) and calls
                    // changeQueueFlow with true.
                    val isShowLater = presenter.cachedParams.isShowLater
                    presenter.rocketInteractor.addToFavouriteClick(!isShowLater)
                    val flow =
                        presenter.longClickContentController.changeQueueFlow(
                            presenter.lightContentFromInitData(),
                            isShowLater,
                            fromQueue = true,
                        )
                    // A null answer counts as not changed. The toggled state is shown, then the menu closes.
                    presenter.tryFireUseCase(
                        useCase = flow
                            .map { it == true }
                            .onEach { presenter.onFavouriteToggled(isShowLater, it) }
                            .onEach { presenter.closeAfterFavourite(it) }
                            .toScreenStates(),
                        key = "AddToFavouriteUseCase"
                    )
                }

                ContextMenuInteractionSourceState.ContextMenuInteractionType.Button.SIMILAR -> {
                    presenter.rocketInteractor.similarClick()
                    // The similar screen is keyed by the unfinished content; without it nothing opens.
                    presenter.initData.unfinishedContent?.let {
                        presenter.navigator.doInOneTransaction(ContextMenuNavigatorTransaction(it, 2))
                    }
                }

                ContextMenuInteractionSourceState.ContextMenuInteractionType.Button.DISLIKE -> {
                    // The same read-once pattern as watch-later applies here. For example,
                    // isDisliked = false reports dislikeContentClick(true) and passes false to
                    // changeBadAdviceListFlow.
                    val isDisliked = presenter.cachedParams.isDisliked
                    presenter.rocketInteractor.dislikeContentClick(!isDisliked)
                    val flow =
                        presenter.longClickContentController.changeBadAdviceListFlow(
                            presenter.lightContentFromInitData(),
                            isDisliked
                        )
                    // A null answer counts as not changed. The toggled state is shown, then the menu closes.
                    presenter.tryFireUseCase(
                        useCase = DislikeContentFlow(
                            flow
                                .map { it == true }
                                .onEach { presenter.updateDislikeState(it) }
                                .onEach { presenter.closeAfterDislike(it) }
                        ),
                        key = "DislikeContentUseCase"
                    )
                }

                ContextMenuInteractionSourceState.ContextMenuInteractionType.Button.SHARE -> {
                    presenter.rocketInteractor.shareClick()
                    // With no content or compilation id, no request is made and the menu stays
                    // open, although the share click has already been reported.
                    presenter.initData.contentOrCompilationId()?.let { contentOrCompilationId ->

                        val contentInfo = presenter.contextMenuRateRepository.getContentInfo(
                            contentOrCompilationId,
                            presenter.initData.isVideoContentOrFromCompilation()
                        )

                        // Each content card that arrives opens the share screen.
                        presenter.tryFireUseCase(
                            useCase = contentInfo
                                .onEach { presenter.handleShareContentModel(it) }
                                .toShareScreenStates(),
                            key = "ShareContentUseCase"
                        )
                    }
                }

                // Missing unfinishedContent closes the menu rather than leaving it open with no
                // popup.
                ContextMenuInteractionSourceState.ContextMenuInteractionType.Button.SEASONS_AND_SERIES -> {
                    presenter.rocketInteractor.seasonsAndSeriesButtonClick()
                    // Copying the property into a local val lets the null check smart-cast it for
                    // the constructor call below.
                    val unfinishedContent = presenter.initData.unfinishedContent
                    if (unfinishedContent != null) {
                        // The popup gets the compilation id, season and content id, plus the
                        // parent chain from rocketInteractor for the next screen.
                        val initData = SeasonsAndEpisodesPopupInitData(
                            unfinishedContent.compilationId,
                            unfinishedContent.season,
                            unfinishedContent.id,
                            rocketParents = presenter.rocketInteractor.getParentsForNextScreen()
                        )
                        // This branch passes a lambda to doInOneTransaction instead of a
                        // ContextMenuNavigatorTransaction, and calls showSeasonsAndEpisodesPopup
                        // on the navigator it receives.
                        presenter.navigator.doInOneTransaction {
                            it.showSeasonsAndEpisodesPopup(initData)
                        }
                    } else {
                        presenter.navigator.closeCurrent()
                    }
                }

                ContextMenuInteractionSourceState.ContextMenuInteractionType.Button.RATE -> {
                    presenter.rocketInteractor.rateClick()
                    // With no content or compilation id, nothing opens and the menu stays.
                    presenter.initData.contentOrCompilationId()?.let {
                        val initData = InfinityRateContentInitData()
                        initData.contentId = it
                        initData.isVideo = presenter.initData.isVideoContentOrFromCompilation()
                        // The poster first comes from postWrapper, with its preview size chosen by
                        // the isWindowWidth600dp check. If postWrapper is null or gives no URL, it
                        // falls back to the non-background image of the unfinished content. If
                        // neither exists, posterUrl is set to null.
                        initData.posterUrl = presenter.initData.postWrapper
                            ?.previewUrl(ScreenUtils.isWindowWidth600dp(presenter.context.resources))
                            ?: presenter.initData.unfinishedContent?.let {
                                ModernUnfinishedPagesBlockInteractor.getImageUrlV2(
                                    unfinishedContent = it,
                                    isBackground = false,
                                )
                            }
                        initData.parentPages = presenter.rocketInteractor.getParentsForNextScreen()
                        // This navigator call is made directly, not inside doInOneTransaction.
                        presenter.navigator.showInfinityRateContent(initData)
                    }
                }
            }

            is ContextMenuInteractionSourceState.ContextMenuInteractionType.Plank -> {
                // Every plank action needs the unfinished content. When unfinishedContent is null,
                // no click is reported and notImplementedAssert is called instead.
                presenter.initData.unfinishedContent?.let {
                    when (type) {
                        ContextMenuInteractionSourceState.ContextMenuInteractionType.Plank.GO_TO_DESCRIPTION -> {
                            // The report carries the content's id and compilationId, taken from
                            // the same unfinished content that is then opened.
                            presenter.rocketInteractor.addDescriptionClick(it.id, it.compilationId)
                            presenter.navigator.doInOneTransaction(ContextMenuNavigatorTransaction(it, 0))
                        }

                        // This matches the button DELETE_FROM_UNFINISHED branch, but here it runs
                        // only when unfinishedContent is present.
                        ContextMenuInteractionSourceState.ContextMenuInteractionType.Plank.DELETE_FROM_UNFINISHED -> {
                            presenter.rocketInteractor.unfinishedDeleteClick()
                            presenter.deleteFromUnfinished()
                        }

                        // This uses the same transaction argument as the SIMILAR button, but runs
                        // only inside the unfinishedContent check.
                        ContextMenuInteractionSourceState.ContextMenuInteractionType.Plank.GO_TO_SIMILAR -> {
                            presenter.rocketInteractor.similarClick()
                            presenter.navigator.doInOneTransaction(ContextMenuNavigatorTransaction(it, 2))
                        }
                    }
                } ?: Navigator.notImplementedAssert()
            }

            // The Unknown type has no action and reports no click; it only triggers the
            // not-implemented assert.
            ContextMenuInteractionSourceState.ContextMenuInteractionType.Unknown -> {
                Navigator.notImplementedAssert()
            }
        }
    }
}

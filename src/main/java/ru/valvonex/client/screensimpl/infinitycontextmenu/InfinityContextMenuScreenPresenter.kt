/*
 * Runs a context menu for one content item. On init it loads a state from the context-menu
 * interactor, fills that state with fields from the init data, publishes it and caches it. Each
 * menu event first reports a click through the rocket interactor's analytics object. It then
 * navigates or hands a flow to fireUseCase. The watch-later and dislike paths flip a flag on a
 * copy of the cached state, publish the copy, pause for 500 ms and then close the screen. The
 * LightContent built from the init data is the item description shared by the analytics, queue and
 * bad-advice calls.
 */
package ru.valvonex.client.screensimpl.infinitycontextmenu

import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ContentRequestInteractor
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.initdata.InfinityContextMenuInitData
import ru.valvonex.models.screen.initdata.InfinityRateContentInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.infinity.InfinityContextMenuState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.toRocketParent

/**
 * Collaborators arrive through injection, and four of them are also passed up to the base
 * presenter.
 */
@BasePresenterScope
class InfinityContextMenuScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    private val rocketInteractor: InfinityContextMenuRocketInteractor,
    private val contextMenuInteractor: InfinityContextMenuInteractor,
    private val longClickContentController: LongClickContentController,
    private val contentRequestInteractor: ContentRequestInteractor,
    private val navigator: Navigator,
) : BaseCoroutineScreenPresenter<InfinityContextMenuInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {
    /**
     * Written in the init flow and read in the event handlers, which may run on different threads,
     * so it is volatile so that each read sees the latest write. Until the first emission it holds
     * a default state, and any toggle made before then starts from those defaults.
     */
    @Volatile
    private var cachedState = InfinityContextMenuState()

    override fun onInited() {
        // The interactor receives only the object id and the video flag from the init data.
        val params = InfinityContextMenuInteractor.Params(initData?.objectId, initData.isVideo)

        val business = contextMenuInteractor.doBusinessLogic(params)
        fireUseCase(
            business.map { state ->
                state.apply {
                    this.caption = initData?.caption
                    this.rating = initData?.rating
                    this.metaText = initData?.metaText
                    this.posterUrl = initData?.posterUrl
                    this.objectId = initData?.objectId
                    this.isVideo = initData.isVideo
                    this.shareLink = initData?.shareLink
                }
            }.onEach {
                // The cache is taken after the mapping, so it already holds the init-data fields
                // that later copies rely on.
                cachedState = it
            },
            InfinityContextMenuState::class.java
        )
    }

    /**
     * A new LightContent is built on every call. With a null objectId the default object comes
     * back with id and kind left unset. For example, objectId 42 with isVideo true gives id 42 and
     * kind 1, and isVideo false gives kind 2.
     */
    private fun lightContentFromInitData(): LightContent = LightContent().also { lightContent ->
        initData?.objectId?.let {
            lightContent.id = it
            lightContent.kind = if (initData.isVideo) {
                1
            } else {
                2
            }
        }
    }

    /**
     * Each element filters the session by one event class and returns one flow per menu action.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession) = arrayOf(
        session
            .ofType(ToolBarBackClickEvent::class.java)
            .onEach {
                // The toolbar back button simply closes the menu fragment.
                navigator.closeCurrentFragment()
            },
        session
            .ofType(InfinityContextMenuScreenEvents.ContextMenuWatchLaterEvent::class.java)
            .onEach { event ->
                with(rocketInteractor) {
                    // When the item is not in watch later, the second argument is true and the
                    // first label resource is used. Otherwise the argument is false and the other
                    // label is used.
                    mRocket.click(
                        RocketUiFactory.addToFavoritesButton(
                            mResourcesWrapper.getString(if (!event.inWatchLater) 2131952609 else 2131952604),
                            !event.inWatchLater
                        ),
                        RocketUiFactory.create("infinity"),
                        provideRocketPage(),
                        RocketUiFactory.contentChoicePopup(lightContentFromInitData())
                    )
                }
                // The queue change receives the item's current membership, and fromQueue is set to
                // true.
                fireUseCase(
                    longClickContentController.changeQueueFlow(
                        content = lightContentFromInitData(),
                        isInFavourite = event.inWatchLater,
                        fromQueue = true
                    )
                        .onEach {
                            // The toggle happens only on a true result. Changing a copy leaves
                            // cachedState as it was, so every toggle starts from the cached value.
                            // For example, a cached isShowLater of false is published as true.
                            if (it == true) {
                                val state = cachedState.copy() as InfinityContextMenuState
                                state.isShowLater = !state.isShowLater
                                fireState(state)
                                // The pause keeps the toggled state on screen before the close
                                // that follows.
                                delay(500L)
                            }
                        }
                        .onEach {
                            // This runs for every emission, so the menu closes even when the
                            // result is not true.
                            navigator.closeCurrentFragment()
                        }
                        .map {
                            // Each emission is turned into a plain ScreenState for fireUseCase.
                            return@map ScreenState()
                        },
                    "AddToFavouriteUseCase"
                )
            },
        session
            .ofType(InfinityContextMenuScreenEvents.ContextMenuShareEvent::class.java)
            .onEach {
                with(rocketInteractor) {
                    mRocket.click(
                        RocketUiFactory.share(mResourcesWrapper.getString(2131952607)),
                        RocketUiFactory.create("infinity"),
                        provideRocketPage(),
                        RocketUiFactory.contentChoicePopup(lightContentFromInitData())
                    )
                }
                // Without an objectId, only the analytics click is sent and no share screen opens.
                initData?.objectId?.let {
                    // The content type is VIDEO for video items and COMPILATION otherwise. The Rx
                    // result is turned into a flow with asFlow.
                    val shareContentFlow = contentRequestInteractor.doBusinessLogic(
                        ContentRequestInteractor.Parameters(
                            it,
                            if (initData.isVideo) {
                                ContentRequestInteractor.Parameters.ContentType.VIDEO
                            } else {
                                ContentRequestInteractor.Parameters.ContentType.COMPILATION
                            }
                        )
                    ).asFlow()

                    // Each loaded content opens the share screen with a parent chain of the
                    // infinity element, the rocket page and the popup.
                    fireUseCase(
                        shareContentFlow.onEach { content ->
                            navigator.showShareContentScreen(
                                content,
                                arrayOf(
                                    RocketUiFactory.create("infinity").toRocketParent(),
                                    rocketInteractor.provideRocketPage().toRocketParent(),
                                    RocketUiFactory.contentChoicePopup(lightContentFromInitData()).toRocketParent()
                                )
                            )
                        }.map {
                            return@map ScreenState()
                        },
                        "ShareContentUseCase"
                    )
                }
            },
        session
            .ofType(InfinityContextMenuScreenEvents.ContextMenuSimilarEvent::class.java)
            .onEach {
                with(rocketInteractor) {
                    mRocket.click(
                        RocketUiFactory.similar(mResourcesWrapper.getString(2131952610)),
                        RocketUiFactory.create("infinity"),
                        provideRocketPage(),
                        RocketUiFactory.contentChoicePopup(lightContentFromInitData())
                    )
                }
                // The relink runs inside one navigator transaction. Nothing happens when the init
                // data has no relinker.
                navigator.doInOneTransaction {
                    initData?.relinker?.performRelink()
                }
            },
        session
            .ofType(InfinityContextMenuScreenEvents.ContextMenuRateEvent::class.java)
            .onEach {
                with(rocketInteractor) {
                    mRocket.click(
                        RocketUiFactory.contentEvaluateButton(mResourcesWrapper.getString(2131952606)),
                        RocketUiFactory.create("infinity"),
                        provideRocketPage(),
                        RocketUiFactory.contentChoicePopup(lightContentFromInitData())
                    )
                }
                // The rate screen opens only when an objectId exists. It receives the same parent
                // chain as the share path.
                initData?.objectId?.let {
                    navigator.showInfinityRateContent(
                        InfinityRateContentInitData().apply {
                            this.contentId = it
                            this.isVideo = initData.isVideo
                            this.posterUrl = initData?.posterUrl
                            this.parentPages = arrayOf(
                                RocketUiFactory.create("infinity").toRocketParent(),
                                rocketInteractor.provideRocketPage().toRocketParent(),
                                RocketUiFactory.contentChoicePopup(lightContentFromInitData()).toRocketParent()
                            )
                        }
                    )
                }
            },
        session
            .ofType(InfinityContextMenuScreenEvents.ContextMenuDislikeEvent::class.java)
            .onEach { event ->
                with(rocketInteractor) {
                    // The element key is "ban_content" when the item is not yet in bad advice and
                    // "unban_content" when it is. The label resource is chosen the same way.
                    mRocket.click(
                        RocketUiFactory.primaryButton(
                            if (!event.inBadAdvice) "ban_content" else "unban_content",
                            mResourcesWrapper.getString(if (!event.inBadAdvice) 2131952605 else 2131952608)
                        ),
                        RocketUiFactory.create("infinity"),
                        provideRocketPage(),
                        RocketUiFactory.contentChoicePopup(lightContentFromInitData())
                    )
                }
                // This follows the watch-later pattern: change the list, show the toggled flag on
                // success, pause, close, and map to an empty ScreenState.
                fireUseCase(
                    longClickContentController.changeBadAdviceListFlow(
                        content = lightContentFromInitData(),
                        isInBadAdvice = event.inBadAdvice
                    )
                        .onEach {
                            if (it == true) {
                                // For example, a cached isDisliked of false is published as true,
                                // while cachedState itself stays unchanged.
                                val state = cachedState.copy() as InfinityContextMenuState
                                state.isDisliked = !state.isDisliked
                                fireState(state)
                                delay(500L)
                            }
                        }
                        .onEach {
                            navigator.closeCurrentFragment()
                        }
                        .map {
                            return@map ScreenState()
                        },
                    "DislikeContent"
                )
            }
    )

    /**
     * Leaving the screen triggers no work.
     */
    override fun onLeave() {
        //ignore
    }

    /**
     * Entering the screen triggers no work either.
     */
    override fun onEnter() {
        //ignore
    }

    /**
     * Reports an impression of the content-choice popup with no child elements and empty details,
     * placed under the infinity element and the current rocket page.
     */
    override fun sendOpenRocketEvent() {
        val content = lightContentFromInitData()
        rocketInteractor.mRocket.sectionImpression(
            RocketUiFactory.contentChoicePopup(content),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.create("infinity"),
            rocketInteractor.provideRocketPage()
        )
    }
}

/*
 * Shows the long-press menu for one content item: a poster card built from the init data, the
 * item's loaded favourite, bad-advice and rating flags, and one handler per menu event that calls
 * controllers, navigation and analytics. All handlers share the mutable mInitData. onEnter writes
 * the loaded favourite and bad-advice flags back into it, and the watch-later and bad-advice
 * handlers later toggle from those cached values. Each analytics call gets popup elements rebuilt
 * from mInitData.rocketParents. Results go back through setResult under
 * ScreenResultKeys.LONG_CLICK, and leaving sets DISABLE_REQUESTS.
 */
package ru.valvonex.client.screensimpl.longclickcontent

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.WatchHistoryController
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.arch.screen.popupparents.PopupRocketUiElements
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.interactor.ContentRequestInteractor
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.longclickcontent.event.BadAdviceClickScreenEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.CloseScreenEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.GoToContentEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.RateClickEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.RateClickRetryEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.RecommendationsClickEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.RemoveFromWatchHistoryEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.SendRateClickEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.ShareContextMenuClickEvent
import ru.valvonex.client.screensimpl.longclickcontent.event.WatchLaterClickScreenEvent
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickContentCardInteractor
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickContentNavigationInteractor
import ru.valvonex.client.screensimpl.longclickcontent.interactor.LongClickDropdownStatesInteractor
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentDropdownClicksRocketInteractor
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentRateInteractor
import ru.valvonex.client.screensimpl.longclickcontent.interactor.rocket.LongClickContentRocketSectionInteractor
import ru.valvonex.client.screensimpl.main.interactor.LongClickTipGuideInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.isFutureFake
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.LongClickContentRateState
import ru.valvonex.models.screen.state.LongClickContentScreenState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Scoped per presenter. Every dependency except rocket and baseScreenDependencies is kept as a
 * public field, and mScreenResultProvider is also handed to the base presenter, so onLeave writes
 * through the same provider the base class receives.
 */
@BasePresenterScope
class LongClickContentScreenPresenter @Inject constructor(
    rocket: Rocket,
    baseScreenDependencies: BaseScreenDependencies,
    val mScreenResultProvider: ScreenResultProvider,
    val mStringResourceWrapper: StringResourceWrapper,
    val mLongClickContentNavigationInteractor: LongClickContentNavigationInteractor,
    val mLongClickContentController: LongClickContentController,
    val mSubscriptionController: SubscriptionController,
    val mLongClickDropdownStatesInteractor: LongClickDropdownStatesInteractor,
    val mLongClickContentCardInteractor: LongClickContentCardInteractor,
    val mContentRequestInteractor: ContentRequestInteractor,
    val mLongClickContentRocketSectionInteractor: LongClickContentRocketSectionInteractor,
    val mLongClickContentDropdownClicksRocketInteractor: LongClickContentDropdownClicksRocketInteractor,
    val mLongClickContentRateInteractor: LongClickContentRateInteractor,
    val mLongClickTipGuideInteractor: LongClickTipGuideInteractor,
    val mWatchHistoryController: WatchHistoryController,
) : BaseScreenPresenter<LongClickContentScreenInitData>(rocket, mScreenResultProvider, baseScreenDependencies) {

    /**
     * Replaces the first state with one built from the loaded dropdown flags. The stream is handed
     * to fireUseCase with LongClickContentScreenState as its declared state class.
     */
    override fun onEnter() {
        fireUseCase(
            mLongClickDropdownStatesInteractor.doBusinessLogic(mInitData.content).map { states ->
                mInitData.isInFavourite = states.isInFavourite
                mInitData.isInBadAdvice = states.isInBadAdvice
                // The fifth argument is true only when the content is not a future fake, the same
                // value later passed to changeQueue. The last argument is always false here, while
                // onInited sets it to the inverse of isFromUnfinished.
                LongClickContentScreenState(
                    createCollectionItemState(),
                    mInitData.posterType,
                    mInitData.viewProperties,
                    states.isInFavourite,
                    !mInitData.content.isFutureFake(),
                    states.rateValue,
                    states.isInBadAdvice,
                    mInitData.isFromUnfinished,
                    false
                )
            },
            LongClickContentScreenState::class.java
        )
    }

    /**
     * Fires a state at once, before any flags are loaded, so the card can render. Favourite and
     * bad-advice are false and the rating is 0 until a state from onEnter replaces them.
     */
    override fun onInited() {
        // Dismisses the long-press tip guide as soon as the menu is initialised.
        mLongClickTipGuideInteractor.closeLongClickTipGuide()
        // The final flag is true unless the menu came from an unfinished item; onEnter's state
        // always sets it to false.
        fireState(
            LongClickContentScreenState(
                createCollectionItemState(),
                mInitData.posterType,
                mInitData.viewProperties,
                false,
                false,
                0,
                false,
                mInitData.isFromUnfinished,
                !mInitData.isFromUnfinished
            )
        )
    }

    override fun onLeave() {
        // Only the key matters to this code; the value is a fresh Any() each time the screen is
        // left.
        mScreenResultProvider.setScreenResult(ScreenResultKeys.DISABLE_REQUESTS, Any())
    }

    override fun provideRocketPage(): RocketUIElement {
        // Requires at least one rocket parent, because an empty array throws here. The first
        // parent becomes the page, and only the remaining parents are reported as nested parents.
        val rocketParent = mInitData.rocketParents[0]
        return RocketUiFactory.create(rocketParent.uiType, rocketParent.uiId, rocketParent.uiTitle)
    }

    override fun provideRocketSection(): RocketUIElement {
        return mLongClickContentRocketSectionInteractor.getMainRocketSection(mInitData.content)
    }

    override fun provideRocketSectionNestedParents(): Array<out RocketUIElement> {
        // Example: parents [A, B, C] give copyOfRange(1, 3) = [B, C], while a single parent gives
        // an empty array. The event handlers below pass the full array, including index 0.
        return if (mInitData.rocketParents.size > 1) {
            PopupRocketUiElements().apply {
                mRocketParents.addAll(mInitData.rocketParents.copyOfRange(1, mInitData.rocketParents.size).asList())
            }.buildRocketUiElements()
        } else emptyArray()
    }

    /**
     * Each event type gets its own stream whose work happens in doOnNext side effects. Most
     * handlers send analytics first and then act on mInitData.content.
     */
    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<out Observable<*>> {
        return arrayOf(
            session.ofType(RemoveFromWatchHistoryEvent::class.java)
                .doOnNext {
                    mLongClickContentDropdownClicksRocketInteractor.onDeleteFromHistoryButtonClick(
                        popupRocketElements = PopupRocketUiElements().apply {
                            mRocketParents.addAll(mInitData.rocketParents.asList())
                        }.buildRocketUiElements(),
                        mainRocketElement = mLongClickContentRocketSectionInteractor.getMainRocketSection(mInitData.content)
                    )
                    // The final argument is true only when compilationId is positive; both numeric
                    // arguments are fixed at 0.
                    mWatchHistoryController.removeFromWatchHistory(mInitData.content.id, 0, 0, mInitData.compilationId > 0)
                    // Reports to the caller under LONG_CLICK with the integer 1001, while the
                    // bad-advice handler stores a Boolean under the same key.
                    setResult(ScreenResultKeys.LONG_CLICK, 1001)
                },
            session.ofType(GoToContentEvent::class.java)
                .doOnNext {
                    mLongClickContentDropdownClicksRocketInteractor.onGoToClick(
                        popupRocketElements = PopupRocketUiElements().apply {
                            mRocketParents.addAll(mInitData.rocketParents.asList())
                        }.buildRocketUiElements(),
                        mainRocketElement = mLongClickContentRocketSectionInteractor.getMainRocketSection(mInitData.content)
                    )
                    // When compilationId is positive, the compilation with that id is requested as
                    // COMPILATION content and each result goes to the navigation interactor.
                    // Otherwise the card interactor loads this content's card and navigates to it.
                    // Both paths map to an empty ScreenState so fireUseCase gets its declared
                    // class.
                    if (mInitData.compilationId > 0) {
                        fireUseCase(
                            mContentRequestInteractor
                                .doBusinessLogic(
                                    ContentRequestInteractor.Parameters(
                                        mInitData.compilationId,
                                        ContentRequestInteractor.Parameters.ContentType.COMPILATION,
                                        false
                                    )
                                )
                                .doOnNext(mLongClickContentNavigationInteractor::doBusinessLogic)
                                .map { ScreenState() },
                            ScreenState::class.java
                        )
                    } else {
                        fireUseCase(
                            mLongClickContentCardInteractor.doBusinessLogic(mInitData.content)
                                .doOnNext(mLongClickContentNavigationInteractor::doBusinessLogic)
                                .map { ScreenState() },
                            ScreenState::class.java
                        )
                    }
                },
            session.ofType(CloseScreenEvent::class.java)
                .doOnNext {
                    // Cancel wins when isCanceledByUser and isFromBack are both set, and
                    // isGrootDisabled suppresses both analytics calls. Example: canceled false,
                    // fromBack true, grootDisabled false logs back. The following doOnNext closes
                    // the screen for every CloseScreenEvent, after any logging.
                    if (it.isCanceledByUser && !it.isGrootDisabled) {
                        mLongClickContentRocketSectionInteractor.cancel(
                            popupRocketElements = PopupRocketUiElements().apply {
                                mRocketParents.addAll(mInitData.rocketParents.asList())
                            }.buildRocketUiElements(),
                            mainRocketElement = mLongClickContentRocketSectionInteractor.getMainRocketSection(mInitData.content)
                        )
                    } else if (it.isFromBack && !it.isGrootDisabled) {
                        mLongClickContentRocketSectionInteractor.back(
                            popupRocketElements = PopupRocketUiElements().apply {
                                mRocketParents.addAll(mInitData.rocketParents.asList())
                            }.buildRocketUiElements(),
                            mainRocketElement = mLongClickContentRocketSectionInteractor.getMainRocketSection(mInitData.content)
                        )
                    }
                }
                .doOnNext { mLongClickContentNavigationInteractor.close() },
            session.ofType(WatchLaterClickScreenEvent::class.java)
                .doOnNext {
                    // Toggles the queue from the favourite flag cached by onEnter and the same
                    // not-future-fake value used in the screen state. The analytics call receives
                    // the same pre-toggle flag.
                    mLongClickContentController.changeQueue(mInitData.content, mInitData.isInFavourite, !mInitData.content.isFutureFake())
                    mLongClickContentDropdownClicksRocketInteractor.onAddToWatchLaterClick(
                        content = mInitData.content,
                        isInFavourites = mInitData.isInFavourite,
                        isFutureFake = mInitData.content.isFutureFake(),
                        popupRocketElements = PopupRocketUiElements().apply {
                            mRocketParents.addAll(mInitData.rocketParents.asList())
                        }.buildRocketUiElements()
                    )
                },
            session.ofType(RateClickEvent::class.java)
                .doOnNext {
                    // The builder is made once and built twice, so both analytics calls get
                    // elements from the same parents.
                    val popupRocketUiElements = PopupRocketUiElements().apply {
                        mRocketParents.addAll(mInitData.rocketParents.asList())
                    }
                    mLongClickContentDropdownClicksRocketInteractor
                        .onRateClick(mInitData.content, popupRocketUiElements.buildRocketUiElements())
                    mLongClickContentRateInteractor
                        .onRateOpened(mInitData.content, popupRocketUiElements.buildRocketUiElements())
                },
            session.ofType(SendRateClickEvent::class.java)
                .doOnNext {
                    // This builder is also captured by the map lambda below, so the success and
                    // fail callbacks report the same parents as onRateSent.
                    val popupRocketUiElements = PopupRocketUiElements().apply {
                        mRocketParents.addAll(mInitData.rocketParents.asList())
                    }
                    mLongClickContentRateInteractor
                        .onRateSent(it.rate, mInitData.content, popupRocketUiElements.buildRocketUiElements())
                    // The outcome stream is handed to fireUseCase before rateContent starts the
                    // rating, and each outcome becomes a LongClickContentRateState carrying
                    // isSuccess.
                    fireUseCase(
                        mLongClickContentController.rateObservable()
                            .map { outcome ->
                                // The controller emits once per sent rate (a placeholder object);
                                // only a Boolean false counts as a failed rating.
                                val isSuccess = outcome != false
                                // Example: an emitted false gives isSuccess false, onRateFail and
                                // a failed state. A true or placeholder emission gives
                                // onRateSuccess and isSuccess true.
                                if (isSuccess) {
                                    mLongClickContentRateInteractor
                                        .onRateSuccess(mInitData.content, popupRocketUiElements.buildRocketUiElements())
                                } else {
                                    mLongClickContentRateInteractor
                                        .onRateFail(popupRocketUiElements.buildRocketUiElements())
                                }
                                LongClickContentRateState().also { state -> state.isSuccess = isSuccess }
                            },
                        LongClickContentRateState::class.java
                    )
                    mLongClickContentController.rateContent(
                        mInitData.content,
                        it.rate
                    )
                },
            session.ofType(BadAdviceClickScreenEvent::class.java)
                .doOnNext {
                    // Toggles from the cached isInBadAdvice, and the analytics call receives the
                    // same pre-toggle value.
                    mLongClickContentController.changeBadAdviceList(mInitData.content, mInitData.isInBadAdvice)
                    mLongClickContentDropdownClicksRocketInteractor
                        .onBanButtonClick(mInitData.isInBadAdvice, mInitData.content, PopupRocketUiElements().apply {
                            mRocketParents.addAll(mInitData.rocketParents.asList())
                        }.buildRocketUiElements())
                    // The result is set optimistically: setResult below stores the toggled value
                    // at once, and a false emission from badAdviceObservable for this content id
                    // restores the original flag. Example: with isInBadAdvice false, true is
                    // stored immediately, and a false emission resets it to false.
                    fireUseCase(
                        mLongClickContentController.badAdviceObservable(mInitData.content.id)
                            .doOnNext {
                                if (!it) {
                                    // Стираем фейковое значение
                                    setResult(ScreenResultKeys.LONG_CLICK, mInitData.isInBadAdvice)
                                }
                            }
                            .map { ScreenState() },
                        ScreenState::class.java
                    )
                    setResult(
                        ScreenResultKeys.LONG_CLICK,
                        !mInitData.isInBadAdvice
                    )
                },
            session.ofType(RateClickRetryEvent::class.java)
                .doOnNext {
                    // Only reports the retry click to analytics; no rate request is made here.
                    mLongClickContentRateInteractor
                        .onRateRetryClicked(PopupRocketUiElements().apply {
                            mRocketParents.addAll(mInitData.rocketParents.asList())
                        }.buildRocketUiElements())
                },
            session.ofType(ShareContextMenuClickEvent::class.java)
                .doOnNext {
                    mLongClickContentDropdownClicksRocketInteractor.onShareButtonClick(
                        mInitData.content,
                        PopupRocketUiElements().apply {
                            mRocketParents.addAll(mInitData.rocketParents.asList())
                        }.buildRocketUiElements()
                    )
                    // The event itself is mutated to carry content.toContent() and is then passed
                    // to navigation, so the interactor receives the share event holding this
                    // menu's content.
                    mLongClickContentNavigationInteractor.doBusinessLogic(
                        it.apply {
                            content = mInitData.content.toContent()
                        }
                    )
                },
            session.ofType(RecommendationsClickEvent::class.java)
                .doOnNext {
                    mLongClickContentDropdownClicksRocketInteractor.onSimilarButtonClick(
                        mInitData.content,
                        PopupRocketUiElements().apply {
                            mRocketParents.addAll(mInitData.rocketParents.asList())
                        }.buildRocketUiElements()
                    )
                    // With a positive compilationId the compilation is loaded through fireUseCase,
                    // and each result is converted with toLightContent before navigating.
                    // Otherwise the init content is navigated to directly, outside fireUseCase.
                    when {
                        mInitData.compilationId > 0 -> fireUseCase(
                            mContentRequestInteractor.doBusinessLogic(
                                ContentRequestInteractor.Parameters(
                                    mInitData.compilationId,
                                    ContentRequestInteractor.Parameters.ContentType.COMPILATION,
                                    false
                                )
                            )
                                .doOnNext { mLongClickContentNavigationInteractor.doBusinessLogic(it.toLightContent()) }
                                .map { ScreenState() },
                            ScreenState::class.java
                        )

                        else -> mLongClickContentNavigationInteractor.doBusinessLogic(mInitData.content)
                    }
                }
        )
    }

    /**
     * Picks the poster card by posterType. Three types delegate to CollectionItemStateFactory,
     * UNFINISHED is assembled here, and every other type goes to the generic factory with string
     * resources.
     */
    fun createCollectionItemState(): CollectionItemState {
        val data = mInitData
        return when (data.posterType) {
            LongClickContentScreenInitData.PosterType.MODERN_VERTICAL -> {
                // The vertical and horizontal modern posters also take the subscription
                // controller, while the content-card poster takes only the content.
                CollectionItemStateFactory.createModernVerticalPoster(data.content, mSubscriptionController)
            }

            LongClickContentScreenInitData.PosterType.MODERN_HORIZONTAL -> {
                CollectionItemStateFactory.createHorizontalPoster(data.content, mSubscriptionController)
            }

            LongClickContentScreenInitData.PosterType.CONTENT_CARD -> {
                CollectionItemStateFactory.createContentCardPoster(data.content)
            }

            LongClickContentScreenInitData.PosterType.UNFINISHED -> {
                CollectionItemState().apply {
                    contentId = data.content.id
                    // The id hashes the string of the content id followed by the kind. Example: id
                    // 42 and kind 1 give "421".hashCode() = 51571.
                    id = ("${data.content.id}${data.content.kind}").hashCode()
                    viewType = RecyclerViewTypeImpl.MODERN_UNFINISHED_ITEM_V2.getViewType()
                    title = data.content.title
                    // Only the first poster is used, sized 464x260 with the compression level for
                    // true. With no posters or a null url, imageUrl becomes an empty string.
                    imageUrl = data.content.posters.firstOrNull()?.url
                        ?.let { url -> "$url/464x260/${PosterUtils.getImageCompressionLevel(true)}" } ?: ""
                    // Progress, subtitle and both badges come straight from the init data rather
                    // than from the content object.
                    progress = data.progress
                    subTitle = data.subtitle
                    textBadge = data.textBadge
                    dateBadge = data.dateBadge
                }
            }

            else -> {
                CollectionItemStateFactory.create(data.content, mSubscriptionController, mStringResourceWrapper)
            }
        }
    }
}

/*
 * Drives the downloads onboarding screen: on entry it loads a landing chosen by subscription
 * state, turns its non-main blocks into pages and fires a loading state followed by the built
 * state. On return, one coroutine waits for that first landing result. It then checks four content
 * sources in turn, and any non-empty one either closes the screen or reveals the close button. A
 * second coroutine waits for all four checks and hides the close button if none had items. Screen
 * events track the current page for analytics, close the onboarding on link click and run the page
 * button's action. mBlocks, mLastState, mLastSelectedPos and mInitData are shared between these
 * paths.
 */
package ru.valvonex.client.screensimpl.downloadsonboarding

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.models.landing.Landing
import ru.valvonex.mapi.result.RequestResult

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.auth.UserController
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor
import ru.valvonex.client.screensimpl.downloadsonboarding.event.ActionButtonClickEvent
import ru.valvonex.client.screensimpl.downloadsonboarding.event.LinkClickEvent
import ru.valvonex.client.screensimpl.downloadsonboarding.event.PageSelectedEvent
import ru.valvonex.client.screensimpl.downloadsonboarding.interactor.DownloadsOnboardingNavigationInteractor
import ru.valvonex.client.screensimpl.downloadsonboarding.interactor.DownloadsOnboardingRocketInteractor
import ru.valvonex.client.screensimpl.favourite.interactor.HistoryFavouritesItemsInteractor
import ru.valvonex.client.screensimpl.favourite.interactor.PurchasesFavouriteInteractor
import ru.valvonex.client.screensimpl.favourite.interactor.WatchLaterFavouritesItemsInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.LandingRepository
import ru.valvonex.models.Action
import ru.valvonex.models.landing.BlockType
import ru.valvonex.models.landing.LandingBlock
import ru.valvonex.models.landing.WidgetType
import ru.valvonex.models.screen.initdata.DownloadsOnboardingInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.state.DownloadsOnboardingPageState
import ru.valvonex.models.screen.state.DownloadsOnboardingState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.RetryStrategy

/**
 * aliveRunner is used only to create the coroutine scope for onReturned; the other dependencies
 * are kept as fields.
 */
class DownloadsOnboardingScreenPresenter @Inject constructor(
    rocket: Rocket,
    private val mBaseScreenDependencies: BaseScreenDependencies,
    private val mRequestRetrier: ConnectionAwareResultRetrier,
    internal val mNavigationInteractor: DownloadsOnboardingNavigationInteractor,
    private val mResources: ResourcesWrapper,
    private val mUserController: UserController,
    private val mSubscriptionController: SubscriptionController,
    private val mRocketInteractor: DownloadsOnboardingRocketInteractor,
    private val mLandingRepository: LandingRepository,
    private val mBillingRepository: BillingRepository,
    private val watchLaterItemsInteractor: WatchLaterFavouritesItemsInteractor,
    private val purchasesInteractor: PurchasesFavouriteInteractor,
    private val downloadsCatalogInteractor: DownloadsCatalogInteractor,
    private val historyInteractor: HistoryFavouritesItemsInteractor,
    private val userSettings: UserSettings,
    internal val screenResultProvider: ScreenResultProvider,
    aliveRunner: AliveRunner
) : BaseScreenPresenter<DownloadsOnboardingInitData>(rocket, screenResultProvider, mBaseScreenDependencies) {

    /**
     * Non-main blocks of the latest landing, so index i here matches pageStates[i] and the page
     * index sent by PageSelectedEvent; null until a landing with blocks has been mapped.
     */
    internal var mBlocks: ArrayList<LandingBlock>? = null
    /**
     * Written before the debounce in the page stream, so a button click right after a swipe
     * already uses the new page.
     */
    private var mLastSelectedPos = 0
    /**
     * Reused on re-entry as the first emitted state instead of a loading state, and mutated in
     * place when onReturned changes close-button visibility.
     */
    private var mLastState: DownloadsOnboardingState? = null
    private val scope = aliveRunner.newAliveWorkerCoroutineScope()

    /**
     * Set once a close has been requested, so later non-empty sources do not call close a second
     * time.
     */
    @Volatile
    private var shouldNotClose = false
    /**
     * Reset on every onReturned; any source with items sets it, and the closeLatch waiter reads
     * it.
     */
    private var isAnyBlockNotEmpty = false
    /**
     * Released when the landing yields its first state or the request ends; the source checks in
     * onReturned wait on it so mLastState is filled first when the landing produced one.
     */
    private var latch = CountDownLatch(1)
    /**
     * Placeholder only; onReturned replaces it with a latch of count four before anything awaits
     * it.
     */
    private var closeLatch = CountDownLatch(1)

    init {
        // Errors of use cases fired with DownloadsOnboardingState, as in onEnter, are routed to
        // the request error dialog handler.
        mErrorHandlers[DownloadsOnboardingState::class.java] =
            mBaseScreenDependencies.mCommonStateHandlers.requestErrorDialogScreenStateHandler
    }

    /**
     * Always returns true, so the back press is consumed here; the screen is marked as shown
     * before either close path runs.
     */
    override fun consumeBackPress(): Boolean {
        screenResultProvider.setScreenResult(ScreenResultKeys.DOWNLOADS_ONBOARDING_WAS_SHOWN, true)
        // A visible close button means a plain close; otherwise the CloseDownloadsTag business
        // logic handles the exit.
        if (mInitData.isCloseButtonVisible) {
            mNavigationInteractor.close()
        } else {
            mNavigationInteractor.doBusinessLogic(DownloadsOnboardingNavigationInteractor.CloseDownloadsTag())
        }
        return true
    }

    override fun onEnter() {
        // A fresh latch per entry, because the one from an earlier entry may already be at zero.
        latch = CountDownLatch(1)
        val retrier = RetryStrategy.retryError(3000L, false, { true }, 3)
        // With an active subscription the landing with id 353 is requested for the first active
        // subscription id, falling back to SUBSCRIPTION_ID when the id list is null or empty;
        // otherwise landing 174 with the promoted or default subscription id.
        val observable = if (mSubscriptionController.hasAnyActiveSubscription()) {
            val id = mSubscriptionController.getActiveSubscriptionsIds()?.firstOrNull() ?: SUBSCRIPTION_ID
            mLandingRepository.getLandingForCustomErrorHandling(353, id)
        } else {
            mLandingRepository.getLandingForCustomErrorHandling(174,
                mSubscriptionController.getPromotedOrDefaultSubscriptionId())
        }
        // The rx landing repository returns a raw Observable; its items are landing results.
        @Suppress("UNCHECKED_CAST")
        val landingResults = observable as Observable<RequestResult<Landing>>
        // Results without a landing fail the chain; the landings of the others pass on.
        val flow = mRequestRetrier.tryOrRetryIfConnected(retrier, landingResults)
            .compose(RxUtils.throwApiExceptionIfNoResult())
            .compose(RxUtils.filterServerErrors())
            .filter {
                // A landing with null or empty blocks emits no state. The latch is then released
                // when the request ends, and no new state is fired.
                val blocks = it.blocks
                blocks != null && blocks.isNotEmpty()
            }
            .map { landing ->
                val blocks = landing.blocks?.filter { it.blockType != BlockType.MAIN }?.toList()?.let { ArrayList(it) }
                mBlocks = blocks
                // without a main block the first regular block provides the background
                val actualBlock = landing.getMainBlock() ?: blocks?.first()
                val state = DownloadsOnboardingState().apply {
                    isLoading = false
                    // The image URL gets the compression level suffix appended; no background
                    // image leaves the URL null.
                    backgroundImageUrl = actualBlock?.backgroundImage?.url?.let {
                        it + PosterUtils.getImageCompressionLevel(true)
                    }
                    if (blocks != null) {
                        pageStates = blocks.map {
                            DownloadsOnboardingPageState().also { page ->
                                page.title = it.title
                                page.subtitle = it.mainText
                                page.imageNarrowUrl = it.backgroundImageNarrow?.url
                                page.buttonTitle = it.getWidgetByType(WidgetType.BUTTON)?.caption
                                page.infoTitle = it.getWidgetByType(WidgetType.INFO)?.text
                                page.isCloseButtonVisible = mInitData.isCloseButtonVisible
                                // The resource title replaces a null or blank button caption only
                                // for users with an active subscription; others keep the empty
                                // caption.
                                if (page.buttonTitle.isNullOrBlank() && mSubscriptionController.hasAnyActiveSubscription()) {
                                    page.buttonTitle = mResources.getString(R.string.downloads_onboarding_button_title)
                                }
                            }
                        }.toTypedArray()
                    }
                }
                state
            }
            .doOnNext {
                // Storing the state before countDown lets the waiting coroutine in onReturned see
                // it once the latch opens.
                mLastState = it
                latch.countDown()
            }
            .doFinally { latch.countDown() }
            .doOnComplete {
                // After the request completes, the last built state is fired once more.
                val state = mLastState
                if (state != null) {
                    fireState(state)
                }
            }
        // The first emission is the previous entry's state when there is one, otherwise a loading
        // state; concatArray then appends the landing flow, so a re-entry shows the old pages
        // instead of a spinner.
        fireUseCase(Observable.concatArray(Observable.just(mLastState ?: DownloadsOnboardingState().apply {
            isLoading = true
        }), flow), DownloadsOnboardingState::class.java)
    }

    /**
     * No work is needed after init; loading starts in onEnter.
     */
    override fun onInited() = Unit

    /**
     * No cleanup is done on leaving the screen.
     */
    override fun onLeave() = Unit

    override fun onReturned() {
        isAnyBlockNotEmpty = false
        // one count per checked source: watch later, history, purchases, downloads
        closeLatch = CountDownLatch(4)

        // Resumes only after four countdowns, one per source emission; if none of them found
        // items, the close button is hidden on the init data and on every page and the state is
        // re-fired.
        scope.launch {
            closeLatch.await()
            if (!isAnyBlockNotEmpty) {
                mInitData.isCloseButtonVisible = false
                mLastState?.pageStates?.forEachIndexed { _, pageState ->
                    pageState.isCloseButtonVisible = false
                }
                fireState(mLastState)
            }
        }

        // The four sources are collected strictly one after another, each collect finishing before
        // the next starts, and each emission counts closeLatch down once whether or not it had
        // items.
        scope.launch {
            latch.await()
            // The same rule applies to every source: with items and an active subscription, the
            // screen is closed once; with items and no subscription, the close button is shown on
            // all pages if still hidden. Example: without a subscription, two watch-later items
            // reveal the button and later sources find it already visible.
            watchLaterItemsInteractor.loadWatchLater().onEach { items ->
                if (items.isNotEmpty()) {
                    isAnyBlockNotEmpty = true
                    if (mSubscriptionController.hasAnyActiveSubscription() && !shouldNotClose) {
                        shouldNotClose = true
                        mNavigationInteractor.close()
                    } else if (!mInitData.isCloseButtonVisible){
                        mInitData.isCloseButtonVisible = true
                        mLastState?.pageStates?.forEachIndexed { _, pageState ->
                            pageState.isCloseButtonVisible = true
                        }
                        fireState(mLastState)
                    }

                }
                closeLatch.countDown()
            }.collect()
            historyInteractor.loadHistory().onEach { items ->
                if (items.isNotEmpty()) {
                    isAnyBlockNotEmpty = true
                    if (mSubscriptionController.hasAnyActiveSubscription() && !shouldNotClose) {
                        shouldNotClose = true
                        mNavigationInteractor.close()
                    } else if (!mInitData.isCloseButtonVisible) {
                        mInitData.isCloseButtonVisible = true
                        mLastState?.pageStates?.forEachIndexed { _, pageState ->
                            pageState.isCloseButtonVisible = true
                        }
                        fireState(mLastState)
                    }
                }
                closeLatch.countDown()
            }.collect()
            purchasesInteractor.doBusinessLogic(Unit).onEach { items ->
                if (items.isNotEmpty()) {
                    isAnyBlockNotEmpty = true
                    if (mSubscriptionController.hasAnyActiveSubscription() && !shouldNotClose) {
                        shouldNotClose = true
                        mNavigationInteractor.close()
                    } else if (!mInitData.isCloseButtonVisible) {
                        mInitData.isCloseButtonVisible = true
                        mLastState?.pageStates?.forEachIndexed { _, pageState ->
                            pageState.isCloseButtonVisible = true
                        }
                        fireState(mLastState)
                    }
                }
                closeLatch.countDown()
            }.collect()
            // Downloads come from an Rx stream turned into a flow; a source counts as non-empty
            // when filesAtPositions has any entry.
            downloadsCatalogInteractor.doBusinessLogic(DownloadsCatalogInteractor.Parameters.all()).asFlow().onEach { result ->
                if (result.filesAtPositions.size() != 0) {
                    isAnyBlockNotEmpty = true
                    if (mSubscriptionController.hasAnyActiveSubscription() && !shouldNotClose) {
                        shouldNotClose = true
                        mNavigationInteractor.close()
                    } else if (!mInitData.isCloseButtonVisible) {
                        mInitData.isCloseButtonVisible = true
                        mLastState?.pageStates?.forEachIndexed { _, pageState ->
                            pageState.isCloseButtonVisible = true
                        }
                        fireState(mLastState)
                    }
                }
                closeLatch.countDown()
            }.collect()
        }
    }

    /**
     * Returns three streams: page impressions, link clicks and action-button clicks.
     */
    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            session
                .ofType(PageSelectedEvent::class.java)
                .doOnNext { mLastSelectedPos = it.page }
                .debounce(1, TimeUnit.SECONDS)
                .map { it.page }
                .doOnNext {
                    // Reached only after a page has stayed selected for one second, so swiping 0
                    // to 1 to 2 quickly reports only page 2; the section position is 1-based, so
                    // page 2 is sent as 3.
                    val block = mBlocks?.get(it)
                    if (block != null)
                        mRocketInteractor.mRocket.sectionImpression(
                            RocketUiFactory.downloadsLandingSection(
                                it + 1,
                                block.title,
                                block.grootIdentifier
                            ),
                            RocketUIElement.EMPTY_ARRAY,
                            RocketBaseEvent.Details.EMPTY,
                            mRocketInteractor.createPage()
                        )
                },
            session.ofType(LinkClickEvent::class.java).doOnNext {
                // Besides closing, this sets the persistent user setting that hides the
                // onboarding.
                screenResultProvider.setScreenResult(ScreenResultKeys.DOWNLOADS_ONBOARDING_WAS_SHOWN, true)
                userSettings.mIsDownloadsOnboardingHidden = true
                mNavigationInteractor.close()
            },
            session.ofType(ActionButtonClickEvent::class.java).doOnNext {
                // The click is resolved against the last selected page, not a page carried in the
                // event.
                val lastSelectedPos = mLastSelectedPos
                val block = mBlocks?.get(lastSelectedPos)
                block?.let {
                    val widget = it.getWidgetByType(WidgetType.BUTTON)
                    // A button widget gets an analytics click and then its action; without a
                    // widget, an active subscription opens the available-for-download list;
                    // otherwise nothing happens.
                    when {
                        widget != null -> {
                            // The analytics button id depends only on subscription state, not on
                            // the widget's action.
                            val id = if (mSubscriptionController.hasAnyActiveSubscription()) {
                                DownloadsOnboardingRocketInteractor.ButtonUiId.ChooseMovie
                            } else {
                                DownloadsOnboardingRocketInteractor.ButtonUiId.BuyTrial
                            }
                            mRocketInteractor.mRocket.click(
                                RocketUiFactory.primaryButton(id.value, widget.caption),
                                mRocketInteractor.createPage(),
                                RocketUiFactory.downloadsLandingSection(lastSelectedPos + 1, block.title, block.grootIdentifier)
                            )
                            when (widget.action) {
                                //Перейти на оплату
                                Action.USER_SUBSCRIPTION -> {
                                    // Without actionParams nothing is fired for this action.
                                    widget.actionParams?.apply {
                                        val subscriptionId = this.subscriptionId
                                        val isTrial = this.isTrial
                                        // Requests the subscription purchase options, looks for a
                                        // trial option whose object_id matches the widget's
                                        // subscription id, opens payment and maps the result to an
                                        // empty ScreenState.
                                        fireUseCase(mBillingRepository.getSubscriptionProductOptions(false, true, false)
                                            .map { options ->
                                                val subscription = options.subscriptionPurchaseOptions?.find {
                                                    it.object_id == subscriptionId && it.trial
                                                }
                                                mNavigationInteractor.doBusinessLogic(
                                                    PaymentInitData().apply {
                                                        type = PaymentInitData.Type.SUBSCRIPTION
                                                        navigationContext = NavigationContext.PAYMENT_SUBSCRIPTION_FROM_DOWNLOADS
                                                        // Trial payment needs both a matching trial option
                                                        // and the widget's isTrial flag. Example: isTrial is
                                                        // true but no trial option matches, so payment opens
                                                        // as non-trial with the widget's subscription id and
                                                        // no duration.
                                                        if (subscription != null && isTrial) {
                                                            this.isTrial = true
                                                            this.subscriptionId = subscription.object_id
                                                            duration = subscription.duration
                                                        } else {
                                                            this.isTrial = false
                                                            this.subscriptionId = subscriptionId
                                                        }
                                                    }
                                                )
                                            }
                                            .map { ScreenState() },
                                            ScreenState::class.java)
                                    }
                                }
                                // Pages opens the available-for-download list directly, without
                                // notifying the app state graph.
                                Action.PAGES -> {
                                    mNavigationInteractor.doBusinessLogic(DownloadsOnboardingNavigationInteractor.OpenAvailableForDownloadTag())
                                }
                                else -> {
                                    // Every other action is forwarded unchanged, with its params,
                                    // as a MapiActionEvent to the app state graph.
                                    mBaseScreenDependencies.let {
                                        it.mAppStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(widget.action, widget.actionParams)))
                                    }
                                }
                            }
                        }
                        // Applies only when the page has no button widget.
                        mSubscriptionController.hasAnyActiveSubscription() -> {
                            mNavigationInteractor.doBusinessLogic(DownloadsOnboardingNavigationInteractor.OpenAvailableForDownloadTag())
                        }
                    }
                }
            }
        )
    }

    /**
     * The analytics page is built by the same interactor that builds it for impressions and
     * clicks.
     */
    override fun provideRocketPage() = mRocketInteractor.createPage()

    companion object {
        // Used only when a subscription is active but no active subscription id is available.
        private const val SUBSCRIPTION_ID = 6
    }
}

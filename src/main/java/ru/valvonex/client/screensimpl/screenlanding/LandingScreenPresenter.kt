/*
 * Drives the landing screen. onEnter loads a landing from LandingRepository and turns it into a
 * LandingState with LandingsFactory. It then fetches billing product options, picks the purchase
 * option that matches the landing's subscription, and stores it as SubscriptionPaymentData. After
 * that it sets up rocket analytics data in processGroot and, for segmented landings, gives the
 * embedded player a video model on the UI thread. Screen events are handled as flows that read the
 * shared volatile fields mState, mSubscriptionIdFromLanding, mSubscriptionPaymentData and
 * mRocketUIElements, so what they send depends on whether the load has already filled those
 * fields.
 */
package ru.valvonex.client.screensimpl.screenlanding

import android.content.res.Configuration

import java.util.Arrays

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayerViewEvent
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.event.ActivateCertificateClickEvent
import ru.valvonex.client.screens.event.LoginClickEvent
import ru.valvonex.client.screensimpl.screenlanding.event.LandingAccentButtonClickEvent
import ru.valvonex.client.screensimpl.screenlanding.event.UpdatePlayerModelEvent
import ru.valvonex.client.screensimpl.screenlanding.factory.LandingsFactory
import ru.valvonex.client.screensimpl.screenlanding.interactor.LandingRocketInteractor
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.factories.LoginInitDataFactory
import ru.valvonex.modelrepository.flow.LandingRepository
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.Action
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.landing.DisplayType
import ru.valvonex.models.screen.initdata.CertificateActivationInitData
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.initdata.SubscriptionPaymentData
import ru.valvonex.models.screen.state.landing.LandingState
import ru.valvonex.models.screen.state.landing.SegmentedLandingMainBlockState
import ru.valvonex.models.screen.state.landing.SegmentedLandingPlayerState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

@BasePresenterScope
class LandingScreenPresenter @Inject constructor(
    val mBaseScreenDependencies: BaseScreenDependencies,
    val mUserController: UserController,
    val mRocketInteractor: LandingRocketInteractor,
    val mAuth: Auth,
    val mEmbeddedPlayer: EmbeddedPlayer,
    val mResources: ResourcesWrapper,
    val mBillingRepositoryRx: BillingRepository,
    val mLandingRepository: LandingRepository,
    val mSubscriptionController: SubscriptionController,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    val navigator: Navigator,
) : BaseCoroutineScreenPresenter<LandingInitData>(
    screenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    navigator,
) {
    /**
     * Holds one section element per segmented block, built in processGroot. It is null until a
     * segmented landing has been processed, and processing a non-segmented landing leaves the old
     * value in place.
     */
    @Volatile
    var mRocketUIElements: Array<RocketUIElement>? = null

    /**
     * Holds the last landing state, set inside the onEnter load or by getScreenStateTv; it is null
     * before the first landing arrives.
     */
    @Volatile
    var mState: LandingState? = null

    /**
     * Set after a purchase option is chosen; the accent-button handler reads its purchaseOption
     * for the child ids and the title it passes to payment.
     */
    @Volatile
    var mSubscriptionPaymentData: SubscriptionPaymentData? = null

    /**
     * Stays -1 until onEnter resolves it from the init data or from the promoted or default
     * subscription.
     */
    @Volatile
    var mSubscriptionIdFromInitData = -1

    /**
     * Stays -1 until a landing arrives. After that it holds the accent button's positive
     * subscriptionId, or else the promoted or default subscription id.
     */
    @Volatile
    var mSubscriptionIdFromLanding = -1

    /**
     * The error callback and the error-exit callback do the same thing: for a segmented landing
     * they fire SegmentedLandingPlayerState(true), and in every case they hide the player view if
     * one is attached.
     */
    init {
        mEmbeddedPlayer.setPlayerEventsListener(object : EmbeddedPlayerEventsListener {
            override fun onError(e: EmbeddedPlayerError) {
                if (mState?.displayType == DisplayType.SEGMENTED_LANDING) {
                    fireState(SegmentedLandingPlayerState(true))
                }
                mEmbeddedPlayer.playerView?.let {
                    ViewUtils.setViewVisible(it, false)
                }
            }

            override fun onErrorExit() {
                if (mState?.displayType == DisplayType.SEGMENTED_LANDING) {
                    fireState(SegmentedLandingPlayerState(true))
                }
                mEmbeddedPlayer.playerView?.let {
                    ViewUtils.setViewVisible(it, false)
                }
            }
        })
    }

    /**
     * Only segmented landings get a player. The call is posted to the UI thread so the player
     * model is set there, whichever thread the load pipeline runs on.
     */
    internal fun prepareLanding(landingState: LandingState) {
        if (landingState.displayType == DisplayType.SEGMENTED_LANDING) {
            ThreadUtils.runOnUiThread {
                updatePlayerModel(landingState)
            }
        }
    }

    /**
     * This must run after mSubscriptionIdFromLanding is set, because it copies that id into the
     * interactor. The fields are assigned before notifyDataLoadedForImpression, so a pending
     * impression sees the new id and title.
     */
    internal fun processGroot(landingState: LandingState) {
        val uiId = landingState.grootId
        val uiTitle = landingState.title
        val shouldWaitForData = mRocketInteractor.shouldWaitForDataBeforeImpression()
        mRocketInteractor.mUiId = uiId
        mRocketInteractor.mUiTitle = uiTitle
        mRocketInteractor.mSubscriptionId = mSubscriptionIdFromLanding
        if (shouldWaitForData) {
            mRocketInteractor.notifyDataLoadedForImpression()
        }

        // The button impression is sent only when the title is non-blank and an action exists.
        if (StringUtils.nonBlank(landingState.buttonTitle) &&
            landingState.buttonAction != null
        ) {
            // The page is chosen from the action: USER_SUBSCRIPTION with isTrial true gives
            // "buy_trial", USER_SUBSCRIPTION otherwise gives "buy_subscription", and any other
            // action gives "go_home". The click handler uses the same mapping, so change both
            // together.
            val page = when (landingState.buttonAction) {
                Action.USER_SUBSCRIPTION -> if (landingState.buttonActionParams?.isTrial == true) "buy_trial" else "buy_subscription"
                else -> "go_home"
            }
            val buttonUiElement = RocketUiFactory.primaryButton(
                mRocketInteractor.mSubscriptionId,
                page,
                landingState.buttonTitle,
                ObjectType.SUBSCRIPTION.token
            )
            mRocketInteractor.mRocket.sectionImpression(
                buttonUiElement,
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                mRocketInteractor.provideRocketSection()
            )
        }

        if (landingState.displayType == DisplayType.SEGMENTED_LANDING) {
            val rocketSectionElements: MutableList<RocketUIElement> = mutableListOf()
            // Sections are numbered from 1 in block order; for example, blocks [a, b, c] become
            // sections 1, 2 and 3, all tagged with mSubscriptionIdFromLanding.
            landingState.segmentedLandingState?.blocks?.forEachIndexed { index, segmentedLandingBlockState ->
                rocketSectionElements.add(
                    RocketUiFactory.subscriptionLandingSection(
                        index + 1,
                        mSubscriptionIdFromLanding,
                        segmentedLandingBlockState.grootId,
                        segmentedLandingBlockState.title,
                        ObjectType.SUBSCRIPTION.token
                    )
                )
            }
            mRocketUIElements = rocketSectionElements.toTypedArray()
        }
    }

    /**
     * Maps where the landing was opened from to the payment context. For example,
     * LANDING_FROM_TV_PLAYER gives PAYMENT_SUBSCRIPTION_FROM_LANDING_FROM_PLAYER, and any source
     * not listed gives PAYMENT_SUBSCRIPTION_FROM_LANDING. The cast throws if initData is not a
     * LandingInitData.
     */
    fun getNavigationContextForPayment(): NavigationContext {
        return when ((initData as LandingInitData).openedFrom) {
            NavigationContext.LANDING_FROM_CC ->
                NavigationContext.PAYMENT_SUBSCRIPTION_FROM_LANDING_FROM_CC

            NavigationContext.LANDING_FROM_BROADCAST ->
                NavigationContext.PAYMENT_SUBSCRIPTION_FROM_LANDING_FROM_BROADCAST

            NavigationContext.LANDING_FROM_PLAYER,
            NavigationContext.LANDING_FROM_PLAYER_SETTINGS,
            NavigationContext.LANDING_FROM_PLAYER_RECOMMENDATIONS,
            NavigationContext.LANDING_FROM_TV_PLAYER ->
                NavigationContext.PAYMENT_SUBSCRIPTION_FROM_LANDING_FROM_PLAYER

            else -> NavigationContext.PAYMENT_SUBSCRIPTION_FROM_LANDING
        }
    }

    override fun onEnter() {
        mAuth.updateSubscriptionOptions()

        val landingInitData = (initData as LandingInitData)

        // subscriptionId может быть задан в LandingInitData;
        // если не задан, берём продвигаемую подписку или подписку по умолчанию
        mSubscriptionIdFromInitData =
            if (landingInitData.subscriptionId > 0) landingInitData.subscriptionId else mSubscriptionController.getPromotedOrDefaultSubscriptionId()

        // The pipeline runs in this order: landing to state, then state to billing options, then
        // option matching and payment data, then rocket and player setup. Its emitted value is the
        // LandingState.
        fireUseCase(
            mLandingRepository.getLanding(
                landingInitData.siteSection,
                mSubscriptionIdFromInitData,
            ).map {
                LandingsFactory.create(it, mUserController, mResources)
                    .also { landingState ->
                        mState = landingState
                        // The elvis binds before the comparison, so a subscriptionId of 42 gives
                        // 42, while null or 0 falls back to the promoted or default id. This runs
                        // in also, before flatMapMerge, so the option matching below sees the new
                        // id.
                        mSubscriptionIdFromLanding =
                            if (landingState.buttonActionParams?.subscriptionId ?: -1 > 0) landingState.buttonActionParams?.subscriptionId
                                ?: -1 else mSubscriptionController.getPromotedOrDefaultSubscriptionId()
                    }
            }.flatMapMerge { landingState: LandingState ->
                if (landingInitData.isLandingFromContent()) {
                    mBillingRepositoryRx.getAnyContentProductOptions(
                        landingInitData.contentType,
                        landingInitData.contentId,
                        false
                    ).asFlow()
                } else {
                    mBillingRepositoryRx.getSubscriptionProductOptions(
                        false,
                        true,
                        false
                    ).asFlow()
                }.map {
                    val isChoosingTrial = landingState.buttonActionParams?.isTrial ?: false
                    var subscriptionOption: PurchaseOption? = null
                    val productOptions = it.purchase_options
                    // Sorting puts the shorter durations first, so when several options match, the
                    // loop picks the shortest one. For example, matching options of 90 and 30 make
                    // the loop choose 30. The array from the response is sorted in place.
                    if (productOptions.size > 1) {
                        //сортируем purchase_options по возрастанию продолжительности подписки
                        Arrays.sort(
                            productOptions,
                            compareBy<PurchaseOption> { purchaseOption -> purchaseOption.duration }
                        )
                    }
                    // An option matches only when both object_id and trial match. If nothing
                    // matches, subscriptionOption stays null, so purchaseOption is null and
                    // isBundle and isAffiliate default to false.
                    for (purchaseOption in productOptions) {
                        if (purchaseOption.object_id == mSubscriptionIdFromLanding) {
                            if (purchaseOption.trial == isChoosingTrial) {
                                subscriptionOption = purchaseOption
                                break
                            }
                        }
                    }
                    SubscriptionPaymentData().apply {
                        // Если subscriptionId не определён (-1), берём его из найденной опции покупки
                        subscriptionId =
                            if (mSubscriptionIdFromLanding == -1) subscriptionOption?.object_id
                                ?: mSubscriptionIdFromLanding else mSubscriptionIdFromLanding
                        if (landingInitData.isLandingFromContent()) {
                            contentId = landingInitData.contentId
                            objectType = landingInitData.contentType
                        }
                        purchaseOption = subscriptionOption
                        isBundle = subscriptionOption?.bundle_subscription ?: false
                        isAffiliate = subscriptionOption?.affiliate_subscription ?: false
                    }.also { mSubscriptionPaymentData = it }

                    // This runs after mSubscriptionPaymentData is stored, so a click that follows
                    // sees both the state and the payment data.
                    processGroot(landingState)
                    prepareLanding(landingState)
                    landingState
                }
            }, LandingState::class.java)
    }

    override fun onInited() = Unit

    /**
     * Stopping the player when the screen is left keeps playback from continuing behind other
     * screens.
     */
    override fun onLeave() {
        mEmbeddedPlayer.stop(true)
    }

    /**
     * Each flow is built from the session's events of one type. Click handlers send their rocket
     * click before they navigate.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        val toolbarFlow = session.ofType(ToolBarBackClickEvent::class.java)
            .onEach {
                mRocketInteractor.sendBackRocketEvent()
                navigator.closeCurrentFragment()
            }
        val loginClickFlow = session.ofType(LoginClickEvent::class.java)
            .onEach {
                // mState may still be null here, in which case the button title sent is null.
                mRocketInteractor.mRocket.click(
                    RocketUiFactory.otherButton(
                        mRocketInteractor.mSubscriptionId,
                        "have_subscription",
                        mState?.authLinkTitle,
                        ObjectType.SUBSCRIPTION.token
                    ),
                    mRocketInteractor.provideRocketSection()
                )

                navigator.showLogin(
                    LoginInitDataFactory.create(
                        NavigationContext.LOGIN_FROM_LANDING
                    )
                )
            }

        val activateCertificate = session.ofType(ActivateCertificateClickEvent::class.java)
            .onEach {
                mRocketInteractor.mRocket.click(
                    RocketUiFactory.otherButton(
                        mRocketInteractor.mSubscriptionId,
                        "activate_certificate",
                        mState?.certLinkTitle,
                        ObjectType.SUBSCRIPTION.token
                    ),
                    mRocketInteractor.provideRocketSection()
                )

                navigator.showCertificateActivation(
                    CertificateActivationInitData(
                        CertificateActivationType.DEFAULT,
                        NavigationContext.ACTIVATE_CERTIFICATE_FROM_LANDING
                    )
                )
            }
        // The click event is sent only when an action exists. Handling the click is a separate
        // step.
        val landingAccentButton = session.ofType(LandingAccentButtonClickEvent::class.java).onEach {
            val buttonAction = mState?.buttonAction
            val buttonActionParams = mState?.buttonActionParams
            val buttonTitle = mState?.buttonTitle
            if (buttonAction != null) {
                val buttonUiElement = RocketUiFactory.primaryButton(
                    mRocketInteractor.mSubscriptionId,
                    when (buttonAction) {
                        Action.USER_SUBSCRIPTION -> if (buttonActionParams?.isTrial == true) "buy_trial" else "buy_subscription"
                        else -> "go_home"
                    },
                    buttonTitle,
                    ObjectType.SUBSCRIPTION.token
                )
                mRocketInteractor.mRocket.click(buttonUiElement, mRocketInteractor.provideRocketSection())
            }
            // The when yields true when the click was handled. A null mState gives null, which
            // does not equal false, so nothing more happens. A null action, or USER_SUBSCRIPTION
            // without params, yields false and reaches Assert.fail.
            if (mState?.let { state ->
                    when (state.buttonAction) {
                        Action.USER_SUBSCRIPTION -> {
                            val actionParams = state.buttonActionParams
                            if (actionParams != null) {
                                // The subscription id, trial flag and renew_period come from the
                                // landing. Child ids and title come from the chosen purchase
                                // option and are null if no option matched.
                                navigator.showPaymentSubscription(PaymentInitData().apply {
                                    type = PaymentInitData.Type.SUBSCRIPTION
                                    navigationContext =
                                        getNavigationContextForPayment()
                                    subscriptionId = mSubscriptionIdFromLanding
                                    isTrial = actionParams.isTrial
                                    duration = actionParams.renew_period
                                    subscriptionChildIds =
                                        mSubscriptionPaymentData?.purchaseOption?.objectChildIds
                                    desiredSubscriptionTitle =
                                        mSubscriptionPaymentData?.purchaseOption?.object_title

                                    if ((initData as LandingInitData).isLandingFromContent()) {
                                        contentId = (initData as LandingInitData).contentId
                                        contentType = (initData as LandingInitData).contentType
                                    }

                                })
                                true
                            } else {
                                false
                            }
                        }

                        null -> false
                        else -> {
                            // Actions other than USER_SUBSCRIPTION are forwarded as a
                            // MapiActionEvent through the app states graph.
                            mBaseScreenDependencies.mAppStatesGraph.notifyEvent(
                                MapiActionEvent(
                                    MapiActionEventData(
                                        state.buttonAction,
                                        state.buttonActionParams,
                                    )
                                )
                            )
                            true
                        }
                    }
                } == false
            ) {
                Assert.fail("handleAccentButtonClick -> Button action is null!")
            }
        }
        val itemsVisibleFlow = session.ofType(ItemsVisibleScreenEvent::class.java).onEach {
            var position = it.fromPosition

            // Отправляем рокет событие только для найденных элементов, поскольку на ранних этапах
            // массив может быть еще не инициализирован, а ItemsVisibleScreenEvent к тому времени уже создан
            val rocketUIElements: Array<RocketUIElement>? = mRocketUIElements
            // This takes the window from fromPosition to toPosition. Out of range, or an array not yet
            // built, yields null and sends nothing. For example, fromPosition 2 with 3 elements
            // sends element 2 as section 3.
            val uiElements: Array<RocketUIElement>? =
                if (!ArrayUtils.isEmpty(rocketUIElements) && position <= it.toPosition && position >= 0 && rocketUIElements != null && it.toPosition + 1 <= rocketUIElements.size
                ) {
                    // copyOfRange excludes its end index, so toPosition + 1 includes the last
                    // visible item.
                    Arrays.copyOfRange(rocketUIElements, position, it.toPosition + 1)
                } else null

            // position counts up from fromPosition, so section numbers follow absolute positions;
            // for example, positions 1 to 2 are sent as sections 2 and 3. Each impression is
            // rebuilt with the interactor's subscription id and lists the whole mRocketUIElements
            // array.
            if (uiElements != null) {
                for (uiElement: RocketUIElement in uiElements) {
                    val uiId = uiElement.getUiId()
                    val uiTitle = uiElement.getUiTitle()
                    mRocketInteractor.mRocket.sectionImpression(
                        RocketUiFactory.subscriptionLandingSection(
                            position + 1,
                            mRocketInteractor.mSubscriptionId,
                            uiId,
                            uiTitle,
                            ObjectType.SUBSCRIPTION.token
                        ),
                        mRocketUIElements,
                        RocketBaseEvent.Details.EMPTY,
                        mRocketInteractor.provideRocketSection()
                    )
                    ++position
                }
            }
        }
        // Events with a null view are ignored. Attaching the view runs on Main.
        val updatePlayerFlow = session.ofType(PlayerViewEvent::class.java)
            .onEach { event ->
                event.playerView?.let {
                    mEmbeddedPlayer.setPlayerView(it)
                }
            }.flowOn(Dispatchers.Main)
        // The model is rebuilt from the current mState, which picks the link for the current
        // orientation again; this does nothing before a landing has loaded.
        val updateModelFlow = session.ofType(UpdatePlayerModelEvent::class.java).onEach {
            mState?.let { updatePlayerModel(it) }
        }.flowOn(Dispatchers.Main)
        return arrayOf<Flow<*>>(
            toolbarFlow,
            loginClickFlow,
            activateCertificate,
            landingAccentButton,
            itemsVisibleFlow,
            updatePlayerFlow,
            updateModelFlow,
        )
    }

    fun updatePlayerModel(state: LandingState) {
        // The gate checks mState, not the state passed in. A missing main block or a missing link
        // becomes "", so the stream url is never null.
        if (mState?.displayType == DisplayType.SEGMENTED_LANDING) {
            // главный блок с видео имеет type == 1
            val mainBlockState =
                state.segmentedLandingState?.blocks?.find { segmentedLandingBlockState ->
                    segmentedLandingBlockState?.type == 1
                } as SegmentedLandingMainBlockState?
            val mediaLink = mainBlockState?.albumVideoLink ?: ""
            val mediaLinkPortraite = mainBlockState?.portraitVideoLink ?: ""

            // Landscape selects albumVideoLink, and any other orientation selects
            // portraitVideoLink.
            val configuration = mResources.configuration
            Assert.assertNotNull(configuration)
            val isScreenOrientationLandscape =
                configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

            // The stream plays the link for the current orientation; a blank link collapses to "".
            mEmbeddedPlayer.setPlayerModel(
                EmbeddedPlayerModel(
                    arrayOf(
                        EmbeddedPlayerModel.PlayerStream(
                            originalContentFormat = "",
                            container = EmbeddedPlayerModel.Container.MP4,
                            drmType = EmbeddedPlayerModel.DrmType.NONE,
                            licenseUrl = null,
                            url = (if (isScreenOrientationLandscape) mediaLink else mediaLinkPortraite)
                                .takeIf { it.isNotBlank() }.orEmpty(),
                        ),
                    ),
                    shouldStartWhenReady = true,
                ),
                isStart = false
            )
        }
    }
}

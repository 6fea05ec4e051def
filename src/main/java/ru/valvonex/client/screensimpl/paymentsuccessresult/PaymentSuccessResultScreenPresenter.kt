/*
 * Drives the screen shown after a successful payment, building its state from the init data's
 * result type and handling its exit buttons. Subscription types build one state right away. The
 * content type first loads the purchased content, then loads content info and turns each emission
 * into a state. Before every state it records the title and button captions on the rocket
 * interactor and notifies it for impression. The content and purchasedContent fields are filled by
 * the content flow and read later by the primary button exit, and all exits except the other
 * button go through processExit.
 */
package ru.valvonex.client.screensimpl.paymentsuccessresult

import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.SuperVpkOnSubsResultFlowInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.PurchasedContentInteractor
import ru.valvonex.client.screensimpl.paymentsuccessresult.factory.ContentPaymentSuccessResultStateFactory
import ru.valvonex.client.screensimpl.paymentsuccessresult.factory.SubscriptionPaymentSuccessResultStateFactory
import ru.valvonex.client.screensimpl.paymentsuccessresult.factory.create
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.modelrepository.flow.ContentRepository
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.PurchasedContent
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.paymentresult.success.SuccessResultType
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.paymentresult.PaymentSuccessResultLoadingState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

/**
 * Constructor parameters without val are only handed to the base presenter.
 */
@BasePresenterScope
class PaymentSuccessResultScreenPresenter @Inject constructor(
    private val contentRepository: ContentRepository,
    private val navigationInteractor: PaymentSuccessResultNavigationInteractor,
    private val purchasedContentInteractor: PurchasedContentInteractor,
    private val rocketInteractor: PaymentSuccessResultRocketInteractor,
    private val screenResultProvider: ScreenResultProvider,
    private val strings: StringResourceWrapper,
    private val superVpkOnSubsResultInteractor: SuperVpkOnSubsResultFlowInteractor,
    navigator: Navigator,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<PaymentSuccessResultInitData>(
    screenResultProvider, rocketInteractor,
    presenterErrorHandler, navigator
) {

    /**
     * Written by the content-info flow in onEnter and read by the primary button handler, so it
     * stays null for subscription types and collections; Volatile keeps the flow's writes visible
     * to handlers on other threads.
     */
    @Volatile private var content: IContent? = null
    /**
     * Replaced on every emission of the purchased content flow, before the content lookup for that
     * emission starts.
     */
    @Volatile private var purchasedContent: PurchasedContent? = null

    public override fun onInited() {
    }

    /**
     * Any type other than the four handled here only reaches Assert.fail, and no state is fired
     * for it.
     */
    public override fun onEnter() {
        when (initData.type) {
            // FORCE_RENEW shares the subscription state, but processExit sends it straight to the
            // exit action.
            SuccessResultType.SUBSCRIPTION, SuccessResultType.SUBSCRIPTION_BY_CERTIFICATE, SuccessResultType.FORCE_RENEW -> {
                // Runs before any state is built, so the player result is set even if loading
                // fails later.
                putResultForPlayer()
                val state = SubscriptionPaymentSuccessResultStateFactory.create(strings, initData)
                val title = state.title
                val primaryButtonCaption = state.primaryButtonCaption
                val otherButtonCaption = state.otherButtonCaption
                // A null title is sent as an empty string, while null captions pass through
                // unchanged.
                rocketInteractor.sectionUiTitle = title ?: ""
                rocketInteractor.primaryButtonCaption = primaryButtonCaption
                rocketInteractor.otherButtonCaption = otherButtonCaption
                // Called only after all three values are set, so the impression sees the captions
                // of this state.
                rocketInteractor.notifyDataLoadedForImpression()
                fireState(state)
            }

            SuccessResultType.CONTENT -> {
                putResultForPlayer()
                val contentData = initData.contentData
                // Without content data the id becomes -1 and the object type null, so the request
                // goes to getContentInfo(-1, true) below.
                val id = contentData?.contentId ?: -1
                // flatMapLatest cancels the content lookup for an older purchased content as soon
                // as a new one arrives.
                val useCase = purchasedContentInteractor.getPurchasedContentForPlayer(id, contentData?.objectType)
                    .flatMapLatest { purchasedContent ->
                        this.purchasedContent = purchasedContent
                        // Collections skip the content lookup and build their state with null
                        // content, so one state is emitted per purchased content.
                        if (contentData?.objectType == ru.valvonex.models.billing.ObjectType.COLLECTION){
                            val state = ContentPaymentSuccessResultStateFactory.create(strings, initData, null)
                            val title = state.title
                            val primaryButtonCaption = state.primaryButtonCaption
                            val otherButtonCaption = state.otherButtonCaption
                            rocketInteractor.sectionUiTitle = title ?: ""
                            rocketInteractor.primaryButtonCaption = primaryButtonCaption
                            rocketInteractor.otherButtonCaption = otherButtonCaption
                            rocketInteractor.notifyDataLoadedForImpression()
                            flowOf(state)
                        } else {
                            when (contentData?.objectType) {
                                // Each branch stores the loaded item in the content field with
                                // onEach before the map below runs.
                                ru.valvonex.models.billing.ObjectType.BROADCAST -> FlowUtils.filterAndMapNotNull(contentRepository.getBroadcastInfo(id))
                                    .onEach {
                                        this.content = it
                                    }

                                ru.valvonex.models.billing.ObjectType.SEASON -> FlowUtils.filterAndMapNotNull(contentRepository.getSeasonInfo(id))
                                    .onEach {
                                        this.content = it
                                    }

                                else -> FlowUtils.filterAndMapNotNull(contentRepository.getContentInfo(id, true))
                                    .onEach {
                                        this.content = it
                                    }
                            }
                                .distinctUntilChanged().map {
                                    // Reads the content field instead of the mapped value; the
                                    // onEach above has just set it to the same item.
                                    val state = ContentPaymentSuccessResultStateFactory.create(strings, initData, content)
                                    val title = state.title
                                    val primaryButtonCaption = state.primaryButtonCaption
                                    val otherButtonCaption = state.otherButtonCaption
                                    rocketInteractor.sectionUiTitle = title ?: ""
                                    rocketInteractor.primaryButtonCaption = primaryButtonCaption
                                    rocketInteractor.otherButtonCaption = otherButtonCaption
                                    rocketInteractor.notifyDataLoadedForImpression()
                                    state
                                }
                        }
                    }
                // Runs the combined flow, with the screen class passed as the second argument.
                fireUseCase(useCase, PaymentSuccessResultScreen::class.java)
            }

            else -> Assert.fail("Unknown type " + initData.type + " in PaymentSuccessResultScreenPresenter")
        }
    }

    public override fun onLeave() {
    }

    /**
     * Shows loading and sends the back event before the exit, and returns true so the back press
     * is treated as handled here.
     */
    public override fun consumeBackPress(): Boolean {
        fireState(PaymentSuccessResultLoadingState(true))
        rocketInteractor.sendBackRocketEvent()
        processExit { navigationInteractor.handleBackPress(initData as PaymentSuccessResultInitData) }
        return true
    }

    /**
     * Only the three player navigation contexts set a result; the value is a bare Any() with no
     * data, and other contexts change nothing.
     */
    private fun putResultForPlayer(){
        when(initData.navigationContext) {
            NavigationContext.PAYMENT_SUBSCRIPTION_FROM_LANDING_FROM_PLAYER,
            NavigationContext.PAYMENT_SUBSCRIPTION_FROM_CHOOSE_SUBSCRIPTION_OPTION_FROM_LANDING_FROM_PLAYER,
            NavigationContext.PAYMENT_FROM_PLAYER -> screenResultProvider.setScreenResult(
                ScreenResultKeys.PLAYER_SUCCESSFUL_PAYMENT,
                Any()
            )

            else -> {}
        }
    }

    // For subscriptions with a purchase the exit goes through the super VPK interactor
    private fun processExit(action: () -> Unit) {
        // Only SUBSCRIPTION and SUBSCRIPTION_BY_CERTIFICATE can take the interactor path; every
        // other type runs the action at once.
        when (initData.type) {
            SuccessResultType.SUBSCRIPTION, SuccessResultType.SUBSCRIPTION_BY_CERTIFICATE -> {
                // Without subscription data or a purchase, the action runs directly.
                initData.subscriptionData?.purchase?.let { purchase ->
                    val objectId = purchase.object_id
                    // The exit action is handed to the interactor instead of being called here,
                    // and each result is mapped to an empty ScreenState.
                    val useCase = superVpkOnSubsResultInteractor.doBusinessLogic(objectId, action)
                        .map { ScreenState() }
                    // This use case is fired with the presenter class, not the screen class used
                    // in onEnter.
                    fireUseCase(useCase, PaymentSuccessResultScreenPresenter::class.java)
                }
                    ?: run {
                        action()
                    }
            }

            else -> {
                action()
            }
        }
    }

    /**
     * Returns four handlers, one for each screen event type.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession) = arrayOf(
        session.ofType<CloseButtonClickEvent>()
            .onEach {
                // Repeats consumeBackPress: loading state, back event, then the back exit.
                fireState(PaymentSuccessResultLoadingState(true))
                rocketInteractor.sendBackRocketEvent()
                processExit { navigationInteractor.handleBackPress(initData) }
            },
        session.ofType<PaymentSuccessResultPrimaryButtonClick>()
            .onEach {
                // Fires no loading state, and passes whatever content and purchasedContent hold
                // now, which is null if nothing has loaded yet.
                processExit {
                    navigationInteractor.exitByNavigationContextAndType(
                        initData, content,
                        purchasedContent
                    )
                }
            },
        session.ofType<PaymentSuccessResultOtherButtonClick>().onEach {
            // The loading state is fired before the type check, so a non-content type fails the
            // assert after loading is already shown.
            fireState(PaymentSuccessResultLoadingState(true))
            // Uses the other button caption stored in onEnter by the latest state.
            val rocketOtherButtonFactory = RocketUiFactory.otherButton(
                "to_content",
                rocketInteractor.otherButtonCaption
            )
            rocketInteractor.rocket.click(rocketOtherButtonFactory, RocketBaseEvent.Details.EMPTY, rocketInteractor.provideRocketPage()
            )
            when (initData.type) {
                // Closes this screen together with the one before it.
                SuccessResultType.CONTENT -> navigationInteractor.navigator.closeCurrentFragmentWithPrevious()
                else -> Assert.fail("No handler for other button click with type " + initData.type)
            }
        },
        session.ofType<PaymentSuccessResultShowReceiptClickEvent>().onEach {
            // The receipt event is created with a label only and no caption.
            val rocketOtherButtonFactory = RocketUiFactory.otherButton(
                "get_receipt"
            )
            rocketInteractor.rocket.click(rocketOtherButtonFactory, RocketBaseEvent.Details.EMPTY, rocketInteractor.provideRocketPage()
            )
            // creditId is converted to Long and passed with -1 as the first argument; a null
            // creditId only reaches Assert.fail.
            initData.creditId?.let {
                navigationInteractor.navigator.showReceiptInfo(-1, it.toLong())
            } ?: Assert.fail("A try to show non-existing receipt in PaymentSuccessResultScreen")
        }
    )
}

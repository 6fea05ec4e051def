/*
 * Turns user events on the payment chat screen into reactive streams that start purchases, switch
 * payment methods, record analytics and move the chat state machine. Every handler takes one event
 * type from the shared screen event stream and applies throttleFirst, so repeated taps within
 * ChatPresenter.DEFAULT_THROTTLE_TIME milliseconds are dropped. Most handlers pass their work to
 * chatPresenter.fire with a key and an optional loading state. The ChooseBuyFromAccount and
 * ChooseBuyFromGooglePlay handlers instead merge their results into the returned stream through
 * flatMap. Shared state is kept in the chat interactors and ChatContextData, and several handlers
 * both read and write it.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.appcore.entity.CashbackController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.auth.UserController
import ru.valvonex.billing.entities.PurchaseParams
import ru.valvonex.billing.utils.BillingUtils
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.event.subscription.SubscriptionOptionClickEvent
import ru.valvonex.client.screens.interactor.RocketPaymentInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.extensions.setScreenLoadingState
import ru.valvonex.client.screensimpl.chat.holders.ChatActionButtonHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatButtonHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatChoosePaymentCardItemHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatChoosePaymentItemHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatLeftMessageHolder
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatMoveToPaymentIfNeededInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentByNewCardInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository

/**
 * Keeps no mutable state of its own; every field is an injected dependency, so each event's effect
 * depends on the state held by these collaborators.
 */
class ChatPaymentScreenEventsProvider @Inject constructor(
    private val mChatPaymentInteractor: ChatPaymentInteractor,
    private val mChatEventInteractor: ChatEventInteractor,
    private val mResources: ResourcesWrapper,
    private val mRocketPaymentInteractor: RocketPaymentInteractor,
    private val mUserController: UserController,
    private val mRepository: ChatStateMachineRepository,
    private val mChatNavigatorInteractor: ChatNavigatorInteractor,
    private val mMoveToPaymentIfNeededInteractor: ChatMoveToPaymentIfNeededInteractor,
    private val mChatPaymentByNewCardInteractor: ChatPaymentByNewCardInteractor,
    private val mRocketAuthInteractor: RocketAuthInteractor,
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mChatContextDataInteractor: ChatContextDataInteractor,
    private val mBillingRepository: BillingRepository,
    private val mCashbackController: CashbackController,
) {


    /**
     * Builds one observable for each handled event type; the doOnNext and flatMap bodies run only
     * once the caller subscribes to the returned array. The scenarioType argument is captured at
     * call time and used by most handlers.
     */
    fun getScreenEvents(
        chatPresenter: ChatPresenter,
        scenarioType: ChatContextData.ScenarioType.Payment,
        screenEvents: RxUtils.MultiSubject.MultiObservable<ScreenEvent>
    ): Array<Observable<*>> {
        // The array order does not decide which handler runs; each element filters a different
        // event class.
        return arrayOf(
            screenEvents.ofType(ChatButtonHolder.BuyFromAccount::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .doOnNext { chatPresenter.onBuyFromAccount() },
            screenEvents.ofType(ChatButtonHolder.BuyFromGooglePlay::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .doOnNext {
                    // The first destructured component of the event identifies the item that
                    // should show a loading indicator.
                    val buyFromGooglePlay = it.component1()
                    // Reads the scenario at click time from context data rather than the captured
                    // scenarioType, so a purchase option changed by SubscriptionOptionClickEvent
                    // is picked up here.
                    val scenarioType = mChatContextDataInteractor.chatContextData.currentScenario
                    // With no current scenario the click does nothing: no analytics event is sent
                    // and no purchase starts.
                    if (scenarioType != null) {
                        // The current scenario must be a Payment scenario here; any other non-null
                        // type fails the cast.
                        val payment = scenarioType as ChatContextData.ScenarioType.Payment
                        // The analytics click is sent before the purchase observable is built, so
                        // it is recorded even if the purchase later fails.
                        mRocketPaymentInteractor.paymentBuyFromGooglePlayClick()
                        // Only the pressed item is put into a loading state; the screen state is
                        // null-safe, so with no current state null is passed.
                        chatPresenter.fire(
                            mChatPaymentInteractor.doBusinessLogic(
                                PurchaseParams().setPurchaseOption(payment.purchaseOption)
                            ),
                            ChatButtonHolder.BuyFromGooglePlay::class.java,
                            chatPresenter.currentChatScreenState
                                ?.setItemLoadingState(buyFromGooglePlay)
                        )
                    }
                },
            screenEvents.ofType(ChatButtonHolder.BuyFromSavedCard::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .doOnNext { chatPresenter.onBuyFromSavedCard() },
            screenEvents.ofType(ChatChoosePaymentCardItemHolder.ChooseBuyFromCard::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .doOnNext { choose ->
                    mVersionInfoProvider.withVersion { appVersion: Int, versionInfo: VersionInfo ->
                        val possiblePaymentOption =
                            mChatPaymentInteractor.getPaymentOption(choose.adapterPos)
                        // The option at the tapped position is replaced only for a CARD option
                        // while the remote turn_off_cards_on_version flag is on; every other
                        // option is used as is.
                        val gotPaymentOption: PaymentOption =
                            if ((possiblePaymentOption.ps_method === PsMethod.CARD) && versionInfo.parameters.turn_off_cards_on_version) {
                                // Both null and a title that differs from the tapped card number
                                // lead to a fresh lookup, so the short-circuit check below
                                // prevents account.title from being read on a null account.
                                val account = possiblePaymentOption.payment_system_account
                                if ((possiblePaymentOption.payment_system_account == null)
                                    || choose.cardNumber != account.title
                                ) {
                                    // Example: position 2 holds a CARD option whose account title
                                    // is "A", and the user tapped card "B"; the titles differ, so
                                    // the option for card "B" at position 2 is fetched instead.
                                    mChatPaymentInteractor.getPossiblePaymentOptionForCard(
                                        choose.adapterPos,
                                        choose.cardNumber
                                    )
                                } else {
                                    // The tapped card matches the option's saved account, so no
                                    // lookup is needed.
                                    possiblePaymentOption
                                }
                            } else {
                                // Non-card options, and any option while the flag is off, are used
                                // unchanged.
                                possiblePaymentOption
                            }
                        // The chosen option is stored before any payment starts, so the interactor
                        // holds it while the payment observables below run.
                        mChatPaymentInteractor.setCurrentPaymentOption(gotPaymentOption)

                        // An option without a saved account is paid as a new card,
                        // a saved card first needs the user balance and points state
                        val paymentSystemAccount = gotPaymentOption.payment_system_account
                        // This decision is reused in the analytics below, so both branches see the
                        // same answer for this tap.
                        val isNewCard = paymentSystemAccount == null
                        // Both branches produce the same shape of stream, so the fire call and
                        // analytics below do not depend on the branch.
                        val obs: Observable<*> =
                            if (isNewCard) {
                                // The two false flags are passed unchanged to
                                // ChatPaymentByNewCardInteractor.Params; their meaning is defined
                                // by that class.
                                mChatPaymentByNewCardInteractor.doBusinessLogic(
                                    ChatPaymentByNewCardInteractor.Params(
                                        scenarioType.purchaseOption,
                                        false,
                                        false
                                    )
                                )
                            } else {
                                // zip waits until both the balance and the points-suspended flag
                                // have emitted, then pairs them in order; if either source fails
                                // or completes without a value, no parameters are built.
                                Observable.zip(
                                    mBillingRepository.getUserBalance(appVersion),
                                    mCashbackController.isPayWithPointsSuspended()
                                ) { balance, isPayWithPointsSuspended ->
                                    mChatPaymentInteractor.getPaymentParameter(
                                        balance,
                                        scenarioType.purchaseOption,
                                        paymentSystemAccount,
                                        isPayWithPointsSuspended
                                    )
                                }.flatMap { parameters ->
                                    mChatPaymentInteractor.doBusinessLogic(parameters)
                                }
                            }
                        // Analytics are attached with doOnNext, so they fire on each emission of
                        // the payment stream and not when the tap happens; a stream that errors
                        // before emitting sends none.
                        chatPresenter.fire(
                            obs.doOnNext { result: RequestResult<Any?>? ->
                                if (isNewCard) {
                                    // adapterPos + 1 reports the position counted from one, so the
                                    // first item, at position 0, is sent as 1.
                                    mRocketPaymentInteractor.paymentMethodSectionClickNewCard(
                                        gotPaymentOption,
                                        choose.adapterPos + 1
                                    )
                                } else {
                                    // Saved-card taps are reported through a separate analytics
                                    // method, with the same one-based position.
                                    mRocketPaymentInteractor.paymentMethodSectionClickCard(
                                        gotPaymentOption,
                                        choose.adapterPos + 1
                                    )
                                }
                                // These two impression events are sent for every emission,
                                // whichever branch was taken.
                                mRocketPaymentInteractor.paymentCardImpression()
                                mRocketPaymentInteractor.changePaymentMethodButtonImpression()
                            },
                            "${ChatChoosePaymentCardItemHolder.ChooseBuyFromCard::class.java} ${Math.random()}",
                            chatPresenter.currentChatScreenState
                                ?.setScreenLoadingState(true)
                        )
                    }
                },
            screenEvents.ofType(ChatChoosePaymentItemHolder.ChooseBuyFromAccount::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .flatMap {
                    // setupRocketPaymentInteractor runs after each emission of the move-to-payment
                    // stream, so it sees whatever state that step leaves behind.
                    mMoveToPaymentIfNeededInteractor.doBusinessLogic(null)
                        .doOnNext { chatPresenter.setupRocketPaymentInteractor() }
                },
            screenEvents.ofType(ChatChoosePaymentItemHolder.ChooseBuyFromGooglePlay::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .flatMap {
                    // Runs synchronously inside flatMap before the purchase observable is built,
                    // so the setup is done before any purchase work begins.
                    chatPresenter.setupRocketPaymentInteractor()
                    // Unlike the BuyFromGooglePlay button, this uses the captured scenarioType and
                    // sets no loading state.
                    mChatPaymentInteractor.doBusinessLogic(
                        PurchaseParams().setPurchaseOption(scenarioType.purchaseOption)
                    )
                },
            screenEvents.ofType(ChatButtonHolder.ChoosePayment::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .doOnNext { button ->
                    val paymentOptions =
                        BillingUtils.getAvailablePaymentOptions(scenarioType.purchaseOption.payment_options)
                    // The filtered options are stored before the state machine event fires, so
                    // they are in place while the event is handled.
                    mChatPaymentInteractor.setPaymentOptions(paymentOptions)
                    // No loading state is passed here, so the screen shows no loading indicator
                    // for this step.
                    chatPresenter.fire(
                        mChatEventInteractor.doBusinessLogic(
                            ChatStateMachineRepository.Parameters(
                                null,
                                ChatStateMachineRepository.Event.PURCHASE_CHOOSE_PAYMENT,
                                scenarioType.purchaseOption
                            )
                        ).doOnNext {
                            // The same list computed at click time is stored again on each
                            // emission, so it is the stored list after the event's result arrives.
                            mChatPaymentInteractor.setPaymentOptions(paymentOptions)
                        },
                        ChatChoosePaymentItemHolder.ChooseBuyFromGooglePlay::class.java
                    )
                },
            screenEvents.ofType(ChatLeftMessageHolder.AboutSubscriptionClickEvent::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .doOnNext { mChatNavigatorInteractor.showAboutSubscription(scenarioType) }
                .doOnNext { mRocketPaymentInteractor.aboutSubscriptionClick() },
            screenEvents.ofType(SubscriptionOptionClickEvent::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .doOnNext { event ->
                    (chatPresenter.mChatContextData.currentScenario as ChatContextData.ScenarioType.Payment).selectedSubscriptionOption =
                        event.subscriptionOption
                    (chatPresenter.mChatContextData.currentScenario as ChatContextData.ScenarioType.Payment).purchaseOption =
                        event.subscriptionOption.purchaseOption
                    // Called only after both scenario fields have been updated from the tapped
                    // option.
                    chatPresenter.setupRocketPaymentInteractor()

                    // The branch depends on the current user's isCurrentUserIvi flag, read at
                    // click time.
                    if (mUserController.isCurrentUserIvi) {
                        // When the flag is set, the payment flow continues directly.
                        chatPresenter.fire(
                            mMoveToPaymentIfNeededInteractor.doBusinessLogic(null),
                            SubscriptionOptionClickEvent::class.java
                        )
                    } else {
                        // Cleared before the AUTH request is fired, so the flag is already false
                        // while that request runs.
                        mChatContextDataInteractor.chatContextData.needShowRegisterCallToAction =
                            false
                        // Moves the chat state machine to the AUTH state with the INITIAL event;
                        // the chosen subscription option is stored above, so it is still available
                        // after that step.
                        chatPresenter.fire(
                            mRepository.request(
                                ChatStateMachineRepository.Parameters(
                                    ChatStateMachineRepository.State.AUTH,
                                    ChatStateMachineRepository.Event.INITIAL
                                )
                            ),
                            SubscriptionOptionClickEvent::class.java
                        )
                    }
                },
            screenEvents.ofType(ChatButtonHolder.BuyInaccessibleQuality::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .doOnNext {
                    // The analytics click is sent first, before any state changes.
                    mRocketPaymentInteractor.confirmedUhdRestrictClick()
                    // Stores the available payment options before accepted is set and before
                    // either branch fires.
                    mChatPaymentInteractor.setPaymentOptions(
                        BillingUtils.getAvailablePaymentOptions(scenarioType.purchaseOption.payment_options)
                    )
                    // Marks the captured scenario as accepted; this object stays changed for later
                    // handlers that use scenarioType.
                    scenarioType.accepted = true
                    // Same user check as the subscription handler, but the other branch sends an
                    // INITIAL chat event with the purchase option instead of an AUTH request.
                    if (mUserController.isCurrentUserIvi) {
                        // Both branches here use this provider's class as the fire key.
                        chatPresenter.fire(
                            mMoveToPaymentIfNeededInteractor.doBusinessLogic(null),
                            ChatPaymentScreenEventsProvider::class.java
                        )
                    } else {
                        // The state parameter is null, so only the INITIAL event and the purchase
                        // option go to the chat event interactor.
                        chatPresenter.fire(
                            mChatEventInteractor.doBusinessLogic(
                                ChatStateMachineRepository.Parameters(
                                    null,
                                    ChatStateMachineRepository.Event.INITIAL,
                                    scenarioType.purchaseOption
                                )
                            ),
                            ChatPaymentScreenEventsProvider::class.java
                        )
                    }
                },
            screenEvents.ofType(ChatButtonHolder.OpenNotificationsSettingsEvent::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .doOnNext { mChatNavigatorInteractor.openNotificationsSettings() },
            screenEvents.ofType(ChatButtonHolder.NotNowEvent::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .doOnNext { mChatNavigatorInteractor.close() },
            screenEvents.ofType(ChatActionButtonHolder.ActionData::class.java)
                .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .doOnNext { action -> mChatNavigatorInteractor.doBusinessLogic(action) },
            )
    }
}

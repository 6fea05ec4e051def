/*
 * Turns the chat payment-subscription screen's events into flows that pick a payment method and
 * then show or start a payment. getScreenEvents maps each event class from the collector session
 * to a handler. Most handlers call one of the show* helpers. Each helper finds the matching
 * PaymentOption in the scenario's PurchaseOption, stores it as the scenario's current option,
 * builds an Observable and hands it to ChatPresenter.fire. Saved methods, Google Play and the
 * account go through a state machine request that carries a PaymentPayload, while a new card, new
 * SberPay and new SBP start the payment directly through the payment interactor. The scenario
 * object is shared state: its currentPaymentOption is set when a helper is called and is read
 * later by the repeat-after-error and saved-method button handlers.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.auth.UserController
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.interactors.CertificateActivationInteractor
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PurchaseOptionClickEvent
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.ChatPresenter.Companion.DEFAULT_THROTTLE_TIME
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketUpsaleTrialIziToIviInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.utils.Assert

/**
 * Обработчик кликов на кнопках экране оплаты для чата
 */
@StabilityInferred(parameters = 0)
class ChatPaymentSubscriptionScreenEventsProvider @Inject constructor(
    val paymentMethodController: PaymentMethodController,
    val contextDataInteractor: ChatContextDataInteractor,
    val eventInteractor: ChatEventInteractor,
    val moveToPaymentSubscriptionInteractor: ChatMoveToPaymentSubscriptionInteractor,
    val navigatorInteractor: ChatNavigatorInteractor,
    val paymentMethodsInteractor: PaymentMethodsInteractor,
    val paymentSubscriptionInteractor: ChatPaymentSubscriptionInteractor,
    val repository: ChatStateMachineRepository,
    val rocketAuthInteractor: RocketAuthInteractor,
    val rocketPaymentSubscriptionInteractor: RocketPaymentSubscriptionInteractor,
    val subscriptionController: SubscriptionController,
    val superVpkController: SuperVpkController,
    val timeProvider: TimeProvider,
    val userController: UserController,
    val certificateActivationInteractor: CertificateActivationInteractor,
    val notificationsController: NotificationsController,
    val billingRepository: BillingRepository,
    val rocketUpsaleTrialIziToIviInteractor: RocketUpsaleTrialIziToIviInteractor
) {
    /**
     * Builds one flow per event type for the given scenario and presenter. Nothing runs here: each
     * flow does its work in onEach only once the caller collects it. Every handler closes over the
     * same params object, so when one handler changes params.currentPaymentOption, later handlers
     * see the new value.
     */
    fun getScreenEvents(
        chatPresenter: ChatPresenter,
        params: ChatContextData.ScenarioType.PaymentSubscription,
        collector: SharedFlowsHolder.CollectorSession
    ): Array<Flow<*>> = with(FlowUtils) {
        // Handlers are made in two ways. A lambda that calls SomeHandler(...)(it) builds a new
        // handler for every event. A bound reference such as
        // PurchaseOptionClickHandler(...)::invoke evaluates its receiver once, when this list is
        // built, and reuses that instance for every event. throttleFirst comes into scope through
        // with(FlowUtils) and is given DEFAULT_THROTTLE_TIME in milliseconds.
        listOf(
            collector
                .ofType(ChatEvents.PaymentFromAccountButtonClick::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // Every payment-method handler receives the same callback. It reports the
                    // purchase option and the newly chosen payment option as the buy button's
                    // click. The show* helpers attach it with doOnSubscribe, so it
                    // runs only when the built request is subscribed.
                    showIviAccountPayment(chatPresenter, params) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentFromGooglePlayButtonClick::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // The Google Play button selects the first option with PsMethod.ANDROID and
                    // shows its step through the state machine. The Google Play error event and
                    // the Google Play method event below use the same helper.
                    showGooglePlayPayment(chatPresenter, params) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentFromExistingCardButtonClick::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // Existing saved methods are told apart only by their account title. The buy
                    // button's event carries only its position, so the title is the one of the
                    // method chosen before (the scenario's current option).
                    showExistingBankCardPayment(chatPresenter, params, params.currentPaymentOption?.payment_system_account?.title) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentFromExistingSbpButtonClick::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // Like the card button, the SBP button depends on an earlier showExisting*
                    // call having stored the chosen option. If currentPaymentOption is null, the
                    // title passed is null, and the search then accepts the first SBP option whose
                    // account is null or whose account title is null.
                    showExistingSbpPayment(chatPresenter, params, params.currentPaymentOption?.payment_system_account?.title) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentFromExistingSberPayButtonClick::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // SberPay uses the same lookup with PsMethod.SBERPAY. If no SberPay option
                    // carries the stored title, first throws NoSuchElementException inside the
                    // helper.
                    showExistingSberPayPayment(chatPresenter, params, params.currentPaymentOption?.payment_system_account?.title) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentErrorRepeatEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // The retry uses the scenario's purchase option and the option stored by the
                    // most recent show* call, whichever method that was.
                    val purchaseOption = params.purchaseOption
                    val paymentOption = params.currentPaymentOption
                    // If either value is null, the event is dropped and no request is fired. The
                    // show* helpers call Assert.fail on a missing purchase option, but this
                    // handler does not.
                    if (purchaseOption != null && paymentOption != null) {
                        // The retry runs the same doBusinessLogic call that the new-method helpers
                        // use. It has no doOnSubscribe, so the buy-button callback is not reported
                        // again. The request is bound under the PaymentErrorRepeatEvent class.
                        chatPresenter.fire(
                            paymentSubscriptionInteractor.doBusinessLogic(purchaseOption, paymentOption),
                            ChatEvents.PaymentErrorRepeatEvent::class.java,
                            null
                        )
                    }
                },
            collector
                .ofType(ChatEvents.PaymentErrorMethodIviAccountEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // The error-screen events reuse the helpers of the method-list events.
                    // Choosing another method after a failure therefore follows the same path, and
                    // reports the same buy-button click, as choosing it the first time.
                    showIviAccountPayment(chatPresenter, params) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentErrorMethodGooglePlayEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // Switching to Google Play after an error shows the SHOW_METHOD_GOOGLE_PLAY
                    // step again with a fresh payload built from the current server time.
                    showGooglePlayPayment(chatPresenter, params) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentErrorMethodNewSberPayEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // A new SberPay choice after an error starts the payment directly with the
                    // SberPay option that has no saved account; there is no state machine step.
                    showNewSberPayPayment(chatPresenter, params) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentErrorMethodExistingSberPayEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // The error event names the saved account through psAccountTitle, so this
                    // handler does not depend on the stored current option, unlike the button
                    // handlers above.
                    showExistingSberPayPayment(chatPresenter, params, it.psAccountTitle) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentErrorMethodNewSbpEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // No bank is named here, so the payment goes through doBusinessLogic rather
                    // than paySubscription with a bank schema.
                    showNewSbpPayment(chatPresenter, params) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentErrorMethodNewSbpBankEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // showNewSbpPaymentByBank resolves the event's bankName to a schema. A name
                    // that matches no available bank still starts the payment, with a null schema.
                    showNewSbpPaymentByBank(chatPresenter, params, it.bankName) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentErrorMethodExistingSbpEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // The saved SBP account is chosen by the title the error event carries, and
                    // the state machine's existing-SBP step is shown for it.
                    showExistingSbpPayment(chatPresenter, params, it.psAccountTitle) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentErrorMethodNewBankCardEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // A new card after an error starts the payment at once. The helper gives each
                    // attempt its own randomised fire key.
                    showNewBankCardPayment(chatPresenter, params) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentErrorMethodExistingBankCardEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // The saved card is chosen by the event's psAccountTitle. If no CARD option
                    // has that title, first throws before the scenario's current option changes.
                    showExistingBankCardPayment(chatPresenter, params, it.psAccountTitle) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentMethodNewBankCardEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // Picking a new card from the method list takes the same path as picking it
                    // from the error screen.
                    showNewBankCardPayment(chatPresenter, params) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentMethodExistingBankCardEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // The method list identifies the saved card by psAccountTitle, the same field
                    // the error event uses.
                    showExistingBankCardPayment(chatPresenter, params, it.psAccountTitle) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentMethodNewSbpEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // A new SBP choice with no bank goes straight to doBusinessLogic with the SBP
                    // option that has no saved account.
                    showNewSbpPayment(chatPresenter, params) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentMethodNewSbpBankEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach { event ->
                    showNewSbpPaymentByBank(chatPresenter, params, event.bankName) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentMethodExistingSbpEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach { event ->
                    showExistingSbpPayment(chatPresenter, params, event.psAccountTitle) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentMethodNewSberPayEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // A new SberPay choice from the list stores the option and starts the payment,
                    // bound under PaymentMethodNewSberPayEvent.
                    showNewSberPayPayment(chatPresenter, params) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentMethodExistingSberPayEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // The saved SberPay account is chosen by title, and the state machine's
                    // existing-SberPay step is shown.
                    showExistingSberPayPayment(chatPresenter, params, it.psAccountTitle) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentMethodAccountEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // Choosing the account as the payment method selects the first PsMethod.IVI
                    // option. Its payload has no saved payment-system account.
                    showIviAccountPayment(chatPresenter, params) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.PaymentMethodGooglePlayEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // Choosing Google Play from the method list shows the same step as the Google
                    // Play button and the Google Play error event.
                    showGooglePlayPayment(chatPresenter, params) { purchaseOption, paymentOption, previousOption ->
                        rocketPaymentSubscriptionInteractor.paymentBuyButtonClick(purchaseOption, paymentOption)
                    }
                },
            collector
                .ofType(ChatEvents.ChoosePayment::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach {
                    // doBusinessLogic takes no arguments, so the interactor works out its input
                    // without this handler's params. The same call is made in
                    // handleActivateCertificateUpsaleTrialError, but that method binds it under a
                    // different event class.
                    chatPresenter.fire(
                        moveToPaymentSubscriptionInteractor.doBusinessLogic(),
                        ChatEvents.ChoosePayment::class.java,
                        null
                    )
                },
            collector
                .ofType(ChatEvents.AboutSubscriptionClickEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach { AboutSubscriptionClickEventHandler(this@ChatPaymentSubscriptionScreenEventsProvider, params)(it) },
            collector
                .ofType(PurchaseOptionClickEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach(PurchaseOptionClickHandler(params, this@ChatPaymentSubscriptionScreenEventsProvider, chatPresenter)::invoke),
            collector
                .ofType(ChatEvents.OpenNotificationsSettingsEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach(OpenNotificationsSettingsHandler1(this@ChatPaymentSubscriptionScreenEventsProvider)::invoke),
            collector
                .ofType(ChatEvents.NotNowEvent::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach(NotNowHandler(this@ChatPaymentSubscriptionScreenEventsProvider)::invoke),
            collector
                .ofType(ChatEvents.ActionData::class.java)
                .throttleFirst(
                    DEFAULT_THROTTLE_TIME,
                    TimeUnit.MILLISECONDS
                )
                .onEach(ActionDataHandler(this@ChatPaymentSubscriptionScreenEventsProvider)::invoke),
            collector
                .ofType(ChatEvents.ShowMorePaymentMethodsClickEvent::class.java)
                // This and the SBP bank list event are not throttled, so every click is reported.
                // The list itself expands in its holder.
                .onEach { ShowMorePaymentMethodsClickHandler1(this@ChatPaymentSubscriptionScreenEventsProvider)(it) },
            collector
                .ofType(ChatEvents.ShowSbpBanksClickEvent::class.java)
                .onEach { ChatPaymentSubscriptionShowSbpBanksClickHandler(this@ChatPaymentSubscriptionScreenEventsProvider)(it) },
            collector
                .ofType(ChatEvents.UpsaleTrialIziToIviPrimaryButtonClickEvent::class.java)
                .onEach { ChatPaymentSubscriptionUpsaleTrialClickHandler(this@ChatPaymentSubscriptionScreenEventsProvider, chatPresenter)(it) },
            collector
                .ofType(ChatEvents.UpsaleTrialIziToIviOtherButtonClickEvent::class.java)
                .onEach { UpsaleTrialIziToIviOtherButtonClickHandler(this@ChatPaymentSubscriptionScreenEventsProvider, chatPresenter)(it) }
        ).toTypedArray()
    }

    /**
     * Runs the move-to-payment logic for the scenario, which is the chat's current one. Nothing
     * happens until the presenter subscribes to the fired observable.
     */
    internal fun handleActivateCertificateUpsaleTrialError(
        presenter: ChatPresenter,
        subscription: ChatContextData.ScenarioType.PaymentSubscription
    ) {
        // The interactor reads the current PaymentSubscription scenario itself and, when it holds
        // no purchase option, fetches the product options with the same three flags. Errors
        // surface through the presenter's handling of the fired observable.
        val observable = moveToPaymentSubscriptionInteractor.doBusinessLogic()
        // The observable is built exactly as for ChoosePayment, but binding it under the upsale
        // primary button's event class ties the request to that click.
        presenter.fire(observable, ChatEvents.UpsaleTrialIziToIviPrimaryButtonClickEvent::class.java, null)
    }

    /**
     * Selects a saved card by its account title and shows the state machine's existing-card step.
     * For example, with options [CARD without account, CARD with account titled A, IVI] and title
     * A, the second option is chosen. With a null title, the first is chosen, because null?.title
     * == null is true. If none matches, first throws NoSuchElementException before any state
     * changes.
     */
    internal fun showExistingBankCardPayment(
        presenter: ChatPresenter,
        subscription: ChatContextData.ScenarioType.PaymentSubscription,
        title: String?,
        onSubscribe: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit
    ) {
        // The value is copied to a local so the null check below gives a smart cast, and the let
        // body uses this non-null local.
        val purchaseOption = subscription.purchaseOption
        // When the scenario has no purchase option, the let body is skipped and the elvis calls
        // Assert.fail with the method's name. No request is fired.
        purchaseOption?.let {
            // Both conditions must hold: the method is CARD, and the title equals the given one.
            // The first match in payment_options order wins.
            val option = purchaseOption.payment_options.first {
                it.ps_method == PsMethod.CARD && it.payment_system_account?.title == title
            }
            // The previous option is read before it is overwritten, so that onSubscribe can
            // receive both the old option and the new one.
            val previousOption = subscription.currentPaymentOption
            // The option is stored when this method is called, not when the request is subscribed.
            // Even if the request never runs, the scenario keeps this option, and the repeat and
            // saved-method button handlers read it later.
            subscription.currentPaymentOption = option
            // The payload holds the purchase option, the chosen option's saved account, the
            // current server time, the finish time of the active subscription with the purchase
            // option's object_id (null when there is none), and isProlongation. The two other
            // slots are null.
            val payload = ChatSetupPaymentSubscriptionInteractor.PaymentPayload(
                purchaseOption,
                null,
                option.payment_system_account,
                timeProvider.getServerTime(),
                subscriptionController.getActiveSubscriptionById(purchaseOption.object_id)?.finish_time,
                null,
                subscription.isProlongation
            )
            // The request goes through the repository held by eventInteractor with the
            // SHOW_METHOD_EXISTING_BANK_CARD event. doOnSubscribe defers onSubscribe until the
            // request is subscribed, and calls it again on each further subscription.
            val request = eventInteractor.mRepository.request(
                ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_BANK_CARD,
                    payload = payload
                )
            ).doOnSubscribe { onSubscribe(purchaseOption, option, previousOption) }
            // a random suffix keeps repeated payments from being treated as the same request
            presenter.fire(request, "${ChatEvents.PaymentMethodExistingBankCardEvent::class.java} ${Math.random()}", null)
        } ?: Assert.fail("Null purchaseOption in showExistingBankCardPayment")
    }

    /**
     * This is the SberPay twin of showExistingBankCardPayment. It differs only in
     * PsMethod.SBERPAY, the SHOW_METHOD_EXISTING_SBERPAY event and the plain class fire key.
     */
    internal fun showExistingSberPayPayment(
        presenter: ChatPresenter,
        subscription: ChatContextData.ScenarioType.PaymentSubscription,
        title: String?,
        onSubscribe: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit
    ) {
        // If the purchase option is null, Assert.fail is called with this method's name and
        // nothing is stored or fired.
        val purchaseOption = subscription.purchaseOption
        purchaseOption?.let {
            val option = purchaseOption.payment_options.first {
                // A null title matches a SberPay option whose account is absent or whose account
                // title is null, which can be an option meant for a new payment.
                it.ps_method == PsMethod.SBERPAY && it.payment_system_account?.title == title
            }
            val previousOption = subscription.currentPaymentOption
            // Stored before firing. A later PaymentErrorRepeatEvent or
            // PaymentFromExistingSberPayButtonClick then reads this option.
            subscription.currentPaymentOption = option
            val payload = ChatSetupPaymentSubscriptionInteractor.PaymentPayload(
                purchaseOption,
                null,
                option.payment_system_account,
                timeProvider.getServerTime(),
                subscriptionController.getActiveSubscriptionById(purchaseOption.object_id)?.finish_time,
                null,
                subscription.isProlongation
            )
            // The same PaymentPayload shape as the card variant, sent with
            // SHOW_METHOD_EXISTING_SBERPAY.
            val request = eventInteractor.mRepository.request(
                ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBERPAY,
                    payload = payload
                )
            ).doOnSubscribe { onSubscribe(purchaseOption, option, previousOption) }
            // Unlike the card variants, the key is the event class alone, with no random suffix.
            presenter.fire(request, ChatEvents.PaymentMethodExistingSberPayEvent::class.java, null)
        } ?: Assert.fail("Null purchaseOption in showExistingSberPayPayment")
    }

    /**
     * This is the SBP twin of showExistingBankCardPayment. It matches PsMethod.SBP by account
     * title and sends SHOW_METHOD_EXISTING_SBP.
     */
    internal fun showExistingSbpPayment(
        presenter: ChatPresenter,
        subscription: ChatContextData.ScenarioType.PaymentSubscription,
        title: String?,
        onSubscribe: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit
    ) {
        val purchaseOption = subscription.purchaseOption
        purchaseOption?.let {
            val option = purchaseOption.payment_options.first {
                // A missing title behaves as in the SberPay variant: a null title also accepts an
                // SBP option with no account.
                it.ps_method == PsMethod.SBP && it.payment_system_account?.title == title
            }
            val previousOption = subscription.currentPaymentOption
            // The current option changes before the request runs, so the
            // PaymentFromExistingSbpButtonClick handler sees this option's title.
            subscription.currentPaymentOption = option
            val payload = ChatSetupPaymentSubscriptionInteractor.PaymentPayload(
                purchaseOption,
                null,
                option.payment_system_account,
                timeProvider.getServerTime(),
                subscriptionController.getActiveSubscriptionById(purchaseOption.object_id)?.finish_time,
                null,
                subscription.isProlongation
            )
            // The request shows the existing-SBP step. The buy-button callback fires only when the
            // presenter subscribes to it.
            val request = eventInteractor.mRepository.request(
                ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBP,
                    payload = payload
                )
            ).doOnSubscribe { onSubscribe(purchaseOption, option, previousOption) }
            // The request is bound under PaymentMethodExistingSbpEvent, the same class whichever
            // event led here.
            presenter.fire(request, ChatEvents.PaymentMethodExistingSbpEvent::class.java, null)
        } ?: Assert.fail("Null purchaseOption in showExistingSbpPayment")
    }

    /**
     * Shows the Google Play step. No account lookup is needed, so the payload's account slot is
     * null.
     */
    internal fun showGooglePlayPayment(
        presenter: ChatPresenter,
        subscription: ChatContextData.ScenarioType.PaymentSubscription,
        onSubscribe: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit
    ) {
        val purchaseOption = subscription.purchaseOption
        purchaseOption?.let {
            // If several ANDROID options are listed, the first in list order is used. If there are
            // none, first throws NoSuchElementException.
            val option = purchaseOption.payment_options.first { it.ps_method == PsMethod.ANDROID }
            val previousOption = subscription.currentPaymentOption
            // After this call, the repeat-after-error handler retries with the Google Play option.
            subscription.currentPaymentOption = option
            val payload = ChatSetupPaymentSubscriptionInteractor.PaymentPayload(
                purchaseOption,
                null,
                null,
                timeProvider.getServerTime(),
                subscriptionController.getActiveSubscriptionById(purchaseOption.object_id)?.finish_time,
                null,
                subscription.isProlongation
            )
            // The request is sent with SHOW_METHOD_GOOGLE_PLAY and carries the server time and the
            // active subscription's finish time.
            val request = eventInteractor.mRepository.request(
                ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.SHOW_METHOD_GOOGLE_PLAY,
                    payload = payload
                )
            ).doOnSubscribe { onSubscribe(purchaseOption, option, previousOption) }
            presenter.fire(request, ChatEvents.PaymentMethodGooglePlayEvent::class.java, null)
        } ?: Assert.fail("Null purchaseOption in showGooglePlayPayment")
    }

    /**
     * Shows the state machine step for paying from the account with the first PsMethod.IVI option.
     */
    internal fun showIviAccountPayment(
        presenter: ChatPresenter,
        subscription: ChatContextData.ScenarioType.PaymentSubscription,
        onSubscribe: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit
    ) {
        val purchaseOption = subscription.purchaseOption
        purchaseOption?.let {
            // There is no account-title filter, so the first IVI option in list order is always
            // the one picked.
            val option = purchaseOption.payment_options.first { it.ps_method == PsMethod.IVI }
            val previousOption = subscription.currentPaymentOption
            // The IVI option becomes the current option, so a later PaymentErrorRepeatEvent
            // retries with it.
            subscription.currentPaymentOption = option
            val payload = ChatSetupPaymentSubscriptionInteractor.PaymentPayload(
                purchaseOption,
                null,
                null,
                timeProvider.getServerTime(),
                subscriptionController.getActiveSubscriptionById(purchaseOption.object_id)?.finish_time,
                null,
                subscription.isProlongation
            )
            // The request is sent with SHOW_METHOD_ACCOUNT. Its payload differs from the Google
            // Play one only in the event it travels with.
            val request = eventInteractor.mRepository.request(
                ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.SHOW_METHOD_ACCOUNT,
                    payload = payload
                )
            ).doOnSubscribe { onSubscribe(purchaseOption, option, previousOption) }
            presenter.fire(request, ChatEvents.PaymentMethodAccountEvent::class.java, null)
        } ?: Assert.fail("Null purchaseOption in showIviAccountPayment")
    }

    /**
     * Starts a payment with a new card. There is no state machine step; the payment interactor's
     * request is fired directly.
     */
    internal fun showNewBankCardPayment(
        presenter: ChatPresenter,
        subscription: ChatContextData.ScenarioType.PaymentSubscription,
        onSubscribe: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit
    ) {
        val purchaseOption = subscription.purchaseOption
        purchaseOption?.let {
            // A new card is a CARD option with no saved payment-system account. The first such
            // option in list order is used.
            val option = purchaseOption.payment_options.first {
                it.ps_method == PsMethod.CARD && it.payment_system_account == null
            }
            val previousOption = subscription.currentPaymentOption
            // The option is stored before the payment starts, so a retry after an error runs
            // doBusinessLogic with this same option.
            subscription.currentPaymentOption = option
            // This is the same call the repeat handler makes, plus the doOnSubscribe callback that
            // reports the buy-button click.
            val request = paymentSubscriptionInteractor.doBusinessLogic(purchaseOption, option)
                .doOnSubscribe { onSubscribe(purchaseOption, option, previousOption) }
            // a random suffix keeps repeated payments from being treated as the same request
            presenter.fire(request, "${ChatEvents.PaymentMethodNewBankCardEvent::class.java} ${Math.random()}", null)
        } ?: Assert.fail("Null purchaseOption in showNewBankCardPayment")
    }

    /**
     * Starts a payment with a new SberPay option, meaning a SberPay option with no saved account.
     */
    internal fun showNewSberPayPayment(
        presenter: ChatPresenter,
        subscription: ChatContextData.ScenarioType.PaymentSubscription,
        onSubscribe: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit
    ) {
        val purchaseOption = subscription.purchaseOption
        purchaseOption?.let {
            val option = purchaseOption.payment_options.first {
                // If every SberPay option has a saved account, first throws and the current option
                // is left unchanged.
                it.ps_method == PsMethod.SBERPAY && it.payment_system_account == null
            }
            val previousOption = subscription.currentPaymentOption
            subscription.currentPaymentOption = option
            // The payment request comes from doBusinessLogic, just like the new-card path.
            val request = paymentSubscriptionInteractor.doBusinessLogic(purchaseOption, option)
                .doOnSubscribe { onSubscribe(purchaseOption, option, previousOption) }
            // The request is bound under the PaymentMethodNewSberPayEvent class, whether the
            // choice came from the list or from the error screen.
            presenter.fire(request, ChatEvents.PaymentMethodNewSberPayEvent::class.java, null)
        } ?: Assert.fail("Null purchaseOption in ChooseBuyFromNewSberPay")
    }

    /**
     * Starts a payment with a new SBP option and no bank chosen.
     */
    internal fun showNewSbpPayment(
        presenter: ChatPresenter,
        subscription: ChatContextData.ScenarioType.PaymentSubscription,
        onSubscribe: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit
    ) {
        val purchaseOption = subscription.purchaseOption
        purchaseOption?.let {
            val option = purchaseOption.payment_options.first {
                // A new SBP option is an SBP option with no saved account. showNewSbpPaymentByBank
                // uses the same filter.
                it.ps_method == PsMethod.SBP && it.payment_system_account == null
            }
            val previousOption = subscription.currentPaymentOption
            subscription.currentPaymentOption = option
            // Without a bank, the generic doBusinessLogic path is used rather than
            // paySubscription.
            val request = paymentSubscriptionInteractor.doBusinessLogic(purchaseOption, option)
                .doOnSubscribe { onSubscribe(purchaseOption, option, previousOption) }
            presenter.fire(request, ChatEvents.PaymentMethodNewSbpEvent::class.java, null)
        } ?: Assert.fail("Null purchaseOption in ChooseBuyFromNewSbp")
    }

    /**
     * Starts a new SBP payment for a bank named by its display name. The bank changes only the
     * schema passed on, not the option chosen.
     */
    internal fun showNewSbpPaymentByBank(
        presenter: ChatPresenter,
        subscription: ChatContextData.ScenarioType.PaymentSubscription,
        bankName: String?,
        onSubscribe: (PurchaseOption, PaymentOption, PaymentOption?) -> Unit
    ) {
        val purchaseOption = subscription.purchaseOption
        purchaseOption?.let {
            val option = purchaseOption.payment_options.first {
                // The option is chosen the same way as in showNewSbpPayment.
                it.ps_method == PsMethod.SBP && it.payment_system_account == null
            }
            // The bank is matched by display name. For example, if availableBanks holds banks
            // named X and Y and bankName is Y, Y's schema is used. If no name matches, including
            // when bankName is null, bankSchema is null.
            val bankSchema = paymentMethodController.availableBanks
                .firstOrNull { it.name.displayName == bankName }
                ?.schema
            val previousOption = subscription.currentPaymentOption
            subscription.currentPaymentOption = option
            // paySubscription on the interactor's paymentByNewSbpInteractor takes the optional
            // bank schema, which doBusinessLogic does not.
            val request = paymentSubscriptionInteractor.paymentByNewSbpInteractor
                .paySubscription(purchaseOption, option, bankSchema)
                .doOnSubscribe { onSubscribe(purchaseOption, option, previousOption) }
            // Both new-SBP helpers use the same PaymentMethodNewSbpEvent key, so a request with a
            // bank and one without share one binding.
            presenter.fire(request, ChatEvents.PaymentMethodNewSbpEvent::class.java, null)
        } ?: Assert.fail("Null purchaseOption in ChooseBuyFromNewSbp")
    }
}

/**
 * Fires this state machine request through the presenter under boundClass, as the click handlers
 * of this provider bind their requests.
 */
internal fun Observable<*>.bindTo(presenter: ChatPresenter, boundClass: Class<*>) {
    // This uses the two-argument form of fire, whereas the helpers above pass null as a third
    // argument.
    presenter.fire(this, boundClass)
}

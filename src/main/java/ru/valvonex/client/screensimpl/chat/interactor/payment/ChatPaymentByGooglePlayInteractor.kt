/*
 * Runs a Google Play purchase for a chat payment and turns its result into the next chat
 * observable. pay sends PurchaseParams to PlayPurchaser, then branches on the result status.
 * Success goes to the content or subscription result interactor. Cancel, Play Billing not ready,
 * exception or an unknown status end in a GOOGLE_PLAY_DIALOG_DISMISS request to the chat state
 * machine, sometimes after a navigator screen. The dismiss builders read the current scenario from
 * ChatContextDataInteractor to fill the payload, and ProductType picks which builder and result
 * interactor apply.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import com.google.android.gms.common.ConnectionResult

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.entities.PurchaseParams
import ru.valvonex.billing.interactors.PlayBillingProblemResolverInteractor
import ru.valvonex.billing.interactors.PlayPurchaser
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.utils.Assert

/**
 * paymentMethodController is a plain constructor parameter, not a property, so no method of this
 * class can reach it.
 */
class ChatPaymentByGooglePlayInteractor @Inject constructor(
    val chatContextDataInteractor: ChatContextDataInteractor,
    val chatEventInteractor: ChatEventInteractor,
    val navigator: Navigator,
    val paymentContentResultInteractor: ChatPaymentContentResultInteractor,
    paymentMethodController: PaymentMethodController,
    val paymentSubscriptionResultInteractor: ChatPaymentSubscriptionResultInteractor,
    val playBillingProblemResolverInteractor: PlayBillingProblemResolverInteractor,
    val playPurchaser: PlayPurchaser,
    val subscriptionController: SubscriptionController,
    val timeProvider: TimeProvider,
) {

    /**
     * Only a PaymentContent scenario yields a request; its content, title and
     * change-payment-method flag fill the payload and two slots stay null. Any other scenario
     * calls Assert.fail and returns an empty observable, which completes without emitting.
     */
    fun getDismissEventObservableForContent(purchaseOption: PurchaseOption): Observable<out Any?> {
        val currentScenario = chatContextDataInteractor.chatContextData.currentScenario
        return when (currentScenario) {
            is ScenarioType.PaymentContent -> {
                val paymentPayload = ChatSetupPaymentContentInteractor.PaymentPayload(
                    purchaseOption,
                    null,
                    currentScenario.content,
                    currentScenario.contentTitle,
                    null,
                    currentScenario.changePaymentMethodEnabled
                )
                // The repository's observable for this event is returned as is, so pay hands it on
                // as the purchase result.
                chatEventInteractor.mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        Event.GOOGLE_PLAY_DIALOG_DISMISS,
                        payload = paymentPayload
                    )
                )
            }

            else -> {
                Assert.fail("Wrong current scenario in payment by google play!")
                Observable.empty()
            }
        }
    }

    /**
     * Only a PaymentSubscription scenario yields a dismiss request; anything else goes to
     * Assert.fail and an empty observable.
     */
    fun getDismissEventObservableForSubscription(purchaseOption: PurchaseOption): Observable<out Any?> {
        val currentScenario = chatContextDataInteractor.chatContextData.currentScenario
        return when (currentScenario) {
            is ScenarioType.PaymentSubscription -> {
                // finish_time is kept only for a prolongation scenario. It is null otherwise, or
                // when no active subscription matches object_id.
                val activeLink =
                    subscriptionController.getActiveSubscriptionById(purchaseOption.object_id)
                        ?.finish_time.takeIf {
                        currentScenario.isProlongation
                    }
                // The upsale warning needs isUpsale true and changePaymentMethodEnabled false;
                // with both flags true it is false.
                val paymentPayload = ChatSetupPaymentSubscriptionInteractor.PaymentPayload(
                        purchaseOption,
                        null,
                        null,
                        timeProvider.getServerTime(),
                        activeLink,
                        currentScenario.currentSubscriptionTitle,
                        showUpsaleWarning = currentScenario.isUpsale && !currentScenario.changePaymentMethodEnabled,
                        withChangePaymentMethod = currentScenario.changePaymentMethodEnabled
                    )
                chatEventInteractor.mRepository.request(
                    ChatStateMachineRepository.Parameters(
                        Event.GOOGLE_PLAY_DIALOG_DISMISS,
                        payload = paymentPayload
                    )
                )
            }

            else -> {
                Assert.fail("Wrong current scenario in payment by google play!")
                Observable.empty()
            }
        }
    }

    /**
     * The account-needed screen is shown as soon as this is called, before anything subscribes to
     * the returned dismiss observable.
     */
    fun handleExceptionResultTest(
        purchaseOption: PurchaseOption,
        productType: ProductType,
    ): Observable<out Any?> {
        navigator.showGoogleAccountNeeded()
        return when (productType) {
            ProductType.CONTENT -> getDismissEventObservableForContent(purchaseOption)
            ProductType.SUBSCRIPTION -> getDismissEventObservableForSubscription(purchaseOption)
        }
    }

    fun pay(
        purchaseOption: PurchaseOption,
        productType: ProductType,
    ): Observable<out Any?> {
        // Only the purchase option is set; other PurchaseParams fields keep their defaults.
        val purchaseParams = PurchaseParams().apply {
            this.purchaseOption = purchaseOption
        }
        // doOnError runs the account-needed handling as a side effect and does not replace the
        // error, so a purchaser error still reaches the subscriber. Only emitted results go
        // through flatMap.
        return playPurchaser.pay(purchaseParams)
            .doOnError { handleExceptionResultTest(purchaseOption, productType) }
            .flatMap { result ->
                val status = result.mStatus
                val isSuccessStatus = status == PurchaseResult.Status.SUCCESS
                val purchaseResultObservable: Observable<out Any?>
                val finalPurchaseOption = purchaseOption
                // On SUCCESS the billing purchase goes to the result interactor; for subscriptions
                // the purchase option goes with it.
                if (isSuccessStatus) {
                    purchaseResultObservable = when (productType) {
                        ProductType.CONTENT -> paymentContentResultInteractor.provideSuccess(
                            result.mBillingPurchase
                        )

                        ProductType.SUBSCRIPTION -> paymentSubscriptionResultInteractor.provideSuccess(
                            result.mBillingPurchase,
                            finalPurchaseOption
                        )
                    }
                } else if (status == PurchaseResult.Status.CANCELED) {
                    // A cancelled purchase only dismisses the dialog, with no extra screen.
                    purchaseResultObservable = when (productType) {
                        ProductType.CONTENT -> getDismissEventObservableForContent(
                            finalPurchaseOption
                        )

                        ProductType.SUBSCRIPTION -> getDismissEventObservableForSubscription(
                            finalPurchaseOption
                        )
                    }
                } else if (status == PurchaseResult.Status.PLAY_BILLING_IS_NOT_READY) {
                    // The resolver may report Play services available while the availability
                    // status is one of the four listed codes (missing, invalid, update required,
                    // disabled). In that case the Play-services-needed screen is shown before the
                    // dismiss. Any other status goes to the account-needed path. If the resolver
                    // does not report them available, the account-needed screen is shown and the
                    // dialog is dismissed.
                    purchaseResultObservable = when {

                        playBillingProblemResolverInteractor.isGooglePlayServicesAvailable() -> {
                            when (playBillingProblemResolverInteractor.getGooglePlayServicesAvailabilityStatus()) {
                                ConnectionResult.SERVICE_MISSING,
                                ConnectionResult.SERVICE_INVALID,
                                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
                                ConnectionResult.SERVICE_DISABLED -> {
                                    navigator.showPlayServicesNeeded()
                                    when (productType) {

                                        ProductType.CONTENT -> getDismissEventObservableForContent(
                                            finalPurchaseOption
                                        )

                                        ProductType.SUBSCRIPTION -> getDismissEventObservableForSubscription(
                                            finalPurchaseOption
                                        )
                                    }
                                }

                                else -> {
                                    handleExceptionResultTest(finalPurchaseOption, productType)
                                }
                            }
                        }

                        else -> {
                            navigator.showGoogleAccountNeeded()

                            when (productType) {
                                ProductType.CONTENT -> getDismissEventObservableForContent(
                                    finalPurchaseOption
                                )

                                ProductType.SUBSCRIPTION -> getDismissEventObservableForSubscription(
                                    finalPurchaseOption
                                )
                            }
                        }
                    }
                } else if (status == PurchaseResult.Status.EXCEPTION || result.mException != null) {
                    // An EXCEPTION status, or any result carrying an exception, takes the
                    // account-needed path.
                    purchaseResultObservable =
                        handleExceptionResultTest(finalPurchaseOption, productType)
                } else {
                    // Every other status ends the same way, so each branch assigns
                    // purchaseResultObservable.
                    purchaseResultObservable =
                        handleExceptionResultTest(finalPurchaseOption, productType)
                }
                purchaseResultObservable
            }
    }

    /**
     * Picks the result interactor for success and the scenario type that the dismiss builders
     * expect.
     */
    enum class ProductType {
        CONTENT,
        SUBSCRIPTION
    }
}

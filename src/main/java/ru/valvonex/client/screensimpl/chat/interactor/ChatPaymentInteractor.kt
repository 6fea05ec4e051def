/*
 * Runs a purchase from the chat and maps its outcome to the next chat state machine answer. The
 * class keeps the list of payment options and the chosen one. setPaymentOptions must be called
 * before any lookup by position. setCurrentPaymentOption must be called before doBusinessLogic,
 * which copies the chosen option into the purchase parameters. doBusinessLogic then either reports
 * an already purchased scenario straight to ChatResultInteractor, or calls PaymentInteractor.pay
 * and routes each purchase status to ChatResultInteractor, ChatEventInteractor, the auth screen or
 * an empty stream.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.billing.entities.PurchaseParams
import ru.valvonex.billing.interactors.PlayBillingProblemResolverInteractor
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.RocketPaymentInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PsMethod

@BasePresenterScope
class ChatPaymentInteractor @Inject constructor(
    private val mPaymentInteractor: PaymentInteractor,
    private val mChatResultInteractor: ChatResultInteractor,
    private val mRocketPaymentInteractor: RocketPaymentInteractor,
    private val mChatEventInteractor: ChatEventInteractor,
    private val mChatContextDataInteractor: ChatContextDataInteractor,
    private val mNavigator: Navigator,
    private val mPlayBillingProblemResolverInteractor: PlayBillingProblemResolverInteractor,
) : Interactor<RequestResult<ChatStateMachineAnswer>, PurchaseParams> {
    /**
     * Starts empty, so position lookups throw until setPaymentOptions is called; that method
     * stores the passed list itself, so later changes to it are seen here.
     */
    private var mPaymentOptions: ArrayList<PaymentOption> = ArrayList()
    /**
     * May stay null; doBusinessLogic hands it to the purchase parameters as is.
     */
    private var mPaymentOption: PaymentOption? = null

    /**
     * Returns the first CARD option whose account title equals cardNumber, else the option at
     * position. Example: options [ANDROID, CARD titled "*1234"] with cardNumber "*1234" give the
     * CARD option; with "*9999" and position 0 they give the ANDROID one.
     */
    fun getPossiblePaymentOptionForCard(position: Int, cardNumber: CharSequence): PaymentOption {
        var result: PaymentOption? = null
        for (paymentOption in mPaymentOptions) {
            val actual = paymentOption.payment_system_account
            // Options without an account are skipped, so they can be reached only through the
            // position fallback.
            if (actual != null && paymentOption.ps_method == PsMethod.CARD) {
                if (cardNumber == actual.title) {
                    result = paymentOption
                    break
                }
            }
        }
        // A position outside the list throws IndexOutOfBoundsException.
        return result ?: getPaymentOption(position)
    }

    /**
     * The first ANDROID option is returned whatever the position; position is used only when the
     * list has no ANDROID option.
     */
    fun getPossiblePaymentOptionForGooglePlay(position: Int): PaymentOption {
        for (paymentOption in mPaymentOptions) {
            if (paymentOption.ps_method == PsMethod.ANDROID) {
                return paymentOption
            }
        }
        return getPaymentOption(position)
    }

    fun getPaymentOption(position: Int) = mPaymentOptions[position]

    fun setCurrentPaymentOption(paymentOption: PaymentOption?) {
        mPaymentOption = paymentOption
    }

    fun setPaymentOptions(paymentOptions: ArrayList<PaymentOption>): ChatPaymentInteractor {
        mPaymentOptions = paymentOptions
        return this
    }

    public override fun doBusinessLogic(parameters: PurchaseParams): Observable<RequestResult<ChatStateMachineAnswer>> {
        // Устанавливаем платежный метод для параметров
        parameters.setPaymentOption(mPaymentOption)

        // Получаем сценарий
        var result: Observable<RequestResult<ChatStateMachineAnswer>>? = null
        // With no current scenario nothing is requested and an empty Observable is returned. Any
        // scenario other than Payment fails the cast below with ClassCastException.
        mChatContextDataInteractor.chatContextData.currentScenario?.let { scenarioType ->
            val paymentScenario = scenarioType as ChatContextData.ScenarioType.Payment
            // Reads the same scenario again and copies isPurchased into its payment model before
            // any branching, so the model reflects the purchase state whichever path follows.
            mChatContextDataInteractor.chatContextData.currentScenario?.let {
                (it as ChatContextData.ScenarioType.Payment).chatPaymentModel.isPaid = paymentScenario.isPurchased
            }
            // An already purchased scenario skips payment and goes to ChatResultInteractor with an
            // EMPTY status.
            result = if (paymentScenario.isPurchased) {
                mChatResultInteractor.doBusinessLogic(ChatResultInteractor.Parameters(PurchaseResult(PurchaseResult.Status.EMPTY), parameters.getPurchaseOption()))
            } else {
                mPaymentInteractor.pay(parameters).flatMap { mPaymentPurchaseResult ->
                    val purchaseStatus = mPaymentPurchaseResult.status
                    // Statuses are checked in order. CANCELLED, and AUTHORIZATION followed by a
                    // declined login, both end in an empty stream, so the chat gets no answer.
                    if (purchaseStatus === PurchaseResult.Status.AUTHORIZATION) {
                        // Only a true answer from the auth screen continues, reporting the
                        // purchase as PAY_INTO_ME with the purchaseIntoMe form of the parameters.
                        return@flatMap mNavigator.startScreenRx(AuthNavigationUnit(true))
                            .flatMap { answer ->
                                return@flatMap when (answer) {
                                    true -> mChatEventInteractor.doBusinessLogic(ChatEventInteractor.Parameters(parameters.purchaseIntoMe(), ChatStateMachineRepository.Event.PAY_INTO_ME))
                                    false -> Observable.empty()
                                }
                            }
                    } else if (purchaseStatus === PurchaseResult.Status.FAILED) {
                        return@flatMap mChatResultInteractor.doBusinessLogic(ChatResultInteractor.Parameters(mPaymentPurchaseResult, parameters.getPurchaseOption()))
                    } else if (purchaseStatus === PurchaseResult.Status.ALREADY_IN_PROGRESS) {
                        return@flatMap mChatEventInteractor.doBusinessLogic(ChatEventInteractor.Parameters(parameters.purchaseIntoMe(), ChatStateMachineRepository.Event.PAYMENT_ALREADY_IN_PROGRESS))
                    } else if (purchaseStatus === PurchaseResult.Status.ALREADY_EXISTS) {
                        return@flatMap mChatEventInteractor.doBusinessLogic(ChatEventInteractor.Parameters(parameters.purchaseIntoMe(), ChatStateMachineRepository.Event.PAYMENT_ALREADY_EXISTS))
                    } else if (purchaseStatus === PurchaseResult.Status.CANCELLED) {
                        return@flatMap Observable.empty()
                    }
                    // Any status not handled above reaches here. Subscriptions then finish through
                    // the PAYMENT_SUCCESS event, while other purchases go to ChatResultInteractor
                    // with the actual purchase result.
                    if (parameters.getPurchaseOption().isSubscription) {
                        return@flatMap mChatEventInteractor.doBusinessLogic(ChatEventInteractor.Parameters(parameters.purchaseIntoMe(), ChatStateMachineRepository.Event.PAYMENT_SUCCESS))
                    }
                    mChatResultInteractor.doBusinessLogic(ChatResultInteractor.Parameters(mPaymentPurchaseResult, parameters.getPurchaseOption()))
                }
            }
        }
        return result ?: Observable.empty()
    }
}

/*
 * Routes an add-payment-account action to the right screen, based on the user, the requested
 * payment system key and what the server offers. For a qualifying user with a key, it loads
 * subscription product options. Then, for each key, it either opens the link-payment-method screen
 * in LINK_ONLY mode or falls back to the payment methods list. All navigation happens as side
 * effects inside the flatMap, whose branches mostly return empty streams. The subscription is
 * added to the AliveRunner's disposable, so its lifetime follows that container.
 */
package ru.valvonex.client.appcore.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.auth.UserController
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ResultType
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.initdata.LinkPaymentMethodInitData
import ru.valvonex.models.screen.initdata.LinkPaymentMethodResultInitData
import ru.valvonex.modelrepository.rx.BillingRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AddPsAccountActionInteractor @Inject constructor(
    val abTestsManager: AbTestsManager,
    val aliveRunner: AliveRunner,
    val billingRepository: BillingRepository,
    val navigator: Navigator,
    val paymentMethodController: PaymentMethodController,
    val userController: UserController,
) {
    /**
     * Entry point. A null key means the general payment methods list for a user who passes
     * isCurrentUserIvi, and for other users it is passed unchanged into the failure screen's data.
     */
    fun add(key: PsKey?) {
        if (userController.isCurrentUserIvi) {
            if (key == null) {
                showPaymentMethods()
            } else {
                // Errors from the product options request or from any branch go to
                // RxUtils.assertOnError(). Emitted items go to the empty consumer, so only the
                // navigation side effects matter.
                aliveRunner.mAliveDisposable.add(
                    billingRepository
                        .getSubscriptionProductOptions(false, true, false)
                        .flatMap { productOptions: ProductOptions ->
                            when (key) {
                                PsKey.SBERPAY -> {
                                    // Sberpay needs both a link purchase option for SBERPAY and
                                    // the controller reporting Sber as available; if either is
                                    // missing, it falls back to the payment methods list.
                                    if (productOptions.hasLinkPurchaseOption(PsMethod.SBERPAY)
                                        && paymentMethodController.isSberAvailable
                                    ) {
                                        val data = LinkPaymentMethodInitData()
                                        data.type = LinkPaymentMethodInitData.Type.LINK_ONLY
                                        data.psKey = key
                                        navigator.showLinkPaymentMethod(data)
                                        Observable.empty()
                                    } else {
                                        showPaymentMethods()
                                    }
                                }

                                PsKey.SBP -> {
                                    if (productOptions.hasLinkPurchaseOption(PsMethod.SBP)) {
                                        // With bank selection enabled, the decision depends on the
                                        // accounts already linked, so a second request is made.
                                        // Unlike the other branches, this one returns the accounts
                                        // stream itself, and navigation happens in doOnNext when
                                        // its result arrives.
                                        if (abTestsManager.sbpBankSelectionEnabled) {
                                            billingRepository.psAccountsForCustomErrorHandling
                                                .doOnNext { psAccountsResult: RequestResult<Array<PaymentSystemAccount>> ->
                                                    if (psAccountsResult is SuccessResult<*>) {
                                                        val data = (psAccountsResult as SuccessResult<Array<PaymentSystemAccount>>).mT
                                                        // A null account array counts as zero linked SBP
                                                        // accounts. For example, 2 linked SBP accounts and 3
                                                        // available banks opens the link screen, while 3 and
                                                        // 3 shows the payment methods. With no available
                                                        // banks, 0 >= 0 also shows the payment methods.
                                                        val psAccountsFilteredByPsKey = data?.filter { it.ps_key == PsKey.SBP } ?: emptyList()
                                                        // Linking is offered only while some available bank is not linked yet
                                                        if (psAccountsFilteredByPsKey.size >= paymentMethodController.availableBanks.size) {
                                                            showPaymentMethods()
                                                        } else {
                                                            val data = LinkPaymentMethodInitData()
                                                            data.type = LinkPaymentMethodInitData.Type.LINK_ONLY
                                                            data.psKey = PsKey.SBP
                                                            navigator.showLinkPaymentMethod(data)
                                                        }
                                                    } else {
                                                        // Any result that is not a SuccessResult falls back
                                                        // to the payment methods list.
                                                        showPaymentMethods()
                                                    }
                                                }
                                        } else {
                                            val data = LinkPaymentMethodInitData()
                                            data.type = LinkPaymentMethodInitData.Type.LINK_ONLY
                                            data.psKey = PsKey.SBP
                                            navigator.showLinkPaymentMethod(data)
                                            Observable.empty()
                                        }
                                    } else {
                                        showPaymentMethods()
                                    }

                                }

                                // Cards are checked against the CARD method and need no extra
                                // availability check.
                                PsKey.CARDS -> {
                                    if (productOptions.hasLinkPurchaseOption(PsMethod.CARD)) {
                                        val data = LinkPaymentMethodInitData()
                                        data.type = LinkPaymentMethodInitData.Type.LINK_ONLY
                                        data.psKey = key
                                        navigator.showLinkPaymentMethod(data)
                                        Observable.empty()
                                    } else {
                                        showPaymentMethods()
                                    }
                                }

                                else -> showPaymentMethods()
                            }
                        }
                        .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError(), Functions.EMPTY_ACTION))
            }
        } else {
            // Users who fail the isCurrentUserIvi check never reach the billing requests. They see
            // a failed link result marked as coming from an action, carrying the key even when it
            // is null.
            val data = LinkPaymentMethodResultInitData()
            data.type = ResultType.FAIL
            data.navigationContext = NavigationContext.FROM_ACTION
            data.psKey = key
            navigator.showLinkPaymentMethodResult(data)
        }
    }

    /**
     * Opens the payment methods list and returns an empty stream, so any flatMap branch can use it
     * as its result.
     */
    fun showPaymentMethods(): Observable<Void> {
        navigator.showPaymentMethods()
        return Observable.empty()
    }
}

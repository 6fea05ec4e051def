/*
 * Renews a subscription's auto-prolongation and routes the user to a renew-result screen with the
 * outcome. doBusinessLogic loads the user's subscriptions, picks the one with the given id, asks
 * billing to renew it, and maps the renewal answer to a success or fail screen. Both stages are
 * chained with flatMapLatest inside one coroutine, and the fail paths go through showFail. The
 * isCloseCurrent flag is passed through unchanged and decides whether the calling screen is closed
 * before the result is shown.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.ResultType
import ru.valvonex.entity.AliveRunner
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.modelrepository.flow.ProfitRepository
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.profit.UserPurchase
import ru.valvonex.models.profit.renewalPsMethod
import ru.valvonex.models.profit.getSubscription
import ru.valvonex.models.screen.initdata.SubscriptionRenewResultInitData
import ru.valvonex.models.screen.paymentresult.RenewSubscriptionResultData

class SubscriptionRenewInteractor @Inject constructor(
    val aliveRunner: AliveRunner,
    val billingRepository: BillingRepository,
    val navigator: Navigator,
    val profitRepository: ProfitRepository,
) {
    /**
     * Returns at once, and the result screen is shown later from the launched coroutine. An id of
     * -1 skips all requests and shows the fail screen straight away with no error code.
     */
    fun doBusinessLogic(subscriptionId: Int, isCloseCurrent: Boolean) {
        if (subscriptionId == -1) {
            showFail(subscriptionId, null, isCloseCurrent)
            return
        }

        aliveRunner.newAliveWorkerCoroutineScope().launch {
            // Stage one turns the subscriptions answer into the renewal request flow. Results that
            // are neither SuccessResult nor ServerAnswerError end the chain here without any
            // screen being shown. flatMapLatest cancels an unfinished inner flow if the upstream
            // emits again.
            profitRepository
                .getSubscriptionsInfoForCustomErrorHandling()
                .flatMapLatest { requestResults ->
                    when (requestResults) {
                        is SuccessResult -> {
                            // A null payload, or no subscription with this id, falls through to
                            // the run block below and shows the fail screen.
                            requestResults.mT
                                ?.getSubscription(subscriptionId)
                                ?.let { subscription ->
                                    if (subscription.renewalPsMethod != PsMethod.ANDROID) {
                                        billingRepository
                                            .renewAutoprolongForCustomErrorHandling(subscription.id)
                                    } else {
                                        showFail(subscriptionId, null, isCloseCurrent)
                                        return@flatMapLatest emptyFlow<RequestResult<UserPurchase>>()
                                    }
                                }
                                ?: run {
                                    showFail(subscriptionId, null, isCloseCurrent)
                                    return@flatMapLatest emptyFlow<RequestResult<UserPurchase>>()
                                }
                        }

                        is ServerAnswerError -> {
                            // Ошибку сервера при получении ProfitSubscriptionsInfo показываем
                            // как ошибку продления
                            showFail(subscriptionId, null, isCloseCurrent)

                            emptyFlow<RequestResult<UserPurchase>>()
                        }

                        else -> emptyFlow()
                    }
                }
                .flatMapLatest { requestResult ->
                    when (requestResult) {
                        is SuccessResult -> {
                            // On success the payload is the renewed purchase, and its objectId is
                            // stored as the screen's identifier. Fail screens store the requested
                            // subscriptionId instead.
                            requestResult.mT
                                ?.let { subscription ->
                                    // Если продление прошло успешно, переходим на экран результата продления
                                    // и сохраняем в нем идентификатор купленной подписки (жанра)
                                    val initData = SubscriptionRenewResultInitData(
                                        ResultType.SUCCESS,
                                        RenewSubscriptionResultData(subscription, subscription.objectId),
                                    )

                                    // With isCloseCurrent, closing the current screen and opening
                                    // the result are grouped in one navigator transaction.
                                    // Otherwise the result screen opens on top of the current one.
                                    if (isCloseCurrent) {
                                        navigator.doInOneTransaction { nav ->
                                            nav.closeCurrent()
                                            nav.showSubscriptionRenewResult(initData)
                                        }
                                    } else {
                                        navigator.showSubscriptionRenewResult(initData)
                                    }

                                    // The empty flow ends the chain, and collect below only drives
                                    // it without keeping any values.
                                    return@flatMapLatest emptyFlow<Nothing>()
                                }
                                ?: run {
                                    showFail(subscriptionId, null, isCloseCurrent)
                                    return@flatMapLatest emptyFlow<RequestResult<UserPurchase>>()
                                }
                        }

                        is ServerAnswerError -> {
                            // При ошибке сервера передаём её код на экран результата
                            showFail(subscriptionId, requestResult.mErrorContainer.mErrorObject.code, isCloseCurrent)

                            return@flatMapLatest emptyFlow<RequestResult<UserPurchase>>()
                        }

                        else -> {
                            // Unlike stage one, any other renewal result here still shows the fail
                            // screen.
                            showFail(subscriptionId, null, isCloseCurrent)
                            return@flatMapLatest emptyFlow<RequestResult<UserPurchase>>()
                        }
                    }
                }
                .collect()

        }
    }

    /**
     * Builds FAIL init data with no purchase and the requested subscriptionId. Within this class,
     * errorCode is non-null only for a ServerAnswerError from the renewal request.
     */
    fun showFail(subscriptionId: Int, errorCode: Int?, isCloseCurrent: Boolean) {
        val initData = SubscriptionRenewResultInitData(
            ResultType.FAIL,
            RenewSubscriptionResultData(null, subscriptionId),
            errorCode,
        )

        if (isCloseCurrent) {
            navigator.doInOneTransaction { nav ->
                nav.closeCurrent()
                nav.showSubscriptionRenewResult(initData)
            }
        } else {
            navigator.showSubscriptionRenewResult(initData)
        }
    }
}

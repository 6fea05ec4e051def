/*
 * Links a payment method in two chained steps: the check interactor first remembers the existing
 * accounts, then the billing repository adds the account for the given key. Each add response maps
 * to one Result, either SUCCESS with a redirect URL and provider key or FAIL with null fields. The
 * check of whether an account was added is passed straight to the same check interactor.
 */
package ru.valvonex.billing.interactors

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.ResultType
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PsKey

@BasePresenterScope
class LinkPaymentMethodInteractor @Inject constructor(
    val billingRepository: BillingRepository,
    val checkPsAccountAddedInteractor: CheckPsAccountAddedInteractorV2
) {

    /**
     * Three cases all give the same FAIL result: a remember outcome other than SUCCESS, a
     * non-success add result, or a missing or blank redirect URL.
     */
    fun linkPaymentMethod(addPsAccountModel: PsKey): Observable<Result> {
        return checkPsAccountAddedInteractor.rememberPsAccountsForCustomErrorHandling()
            .flatMap {
                when (it) {
                    CheckPsAccountAddedInteractorV2.RememberPsAccountsResult.SUCCESS -> {
                        billingRepository
                            .addPsAccountForCustomErrorHandling(addPsAccountModel)
                            .flatMap { addPsAccountResult ->
                                if (addPsAccountResult is SuccessResult) {
                                    // mT may be null even on success, and the safe call then gives
                                    // a null URL, which the blank check below turns into FAIL.
                                    val redirectUrl = addPsAccountResult.mT?.redirectUrl
                                    if (redirectUrl.isNullOrBlank()) {
                                        Observable.just<Result>(
                                            Result(
                                                ResultType.FAIL,
                                                null,
                                                null
                                            )
                                        )
                                    } else {
                                        // The provider key comes from a second safe call and can
                                        // still be null here.
                                        Observable.just(
                                            Result(
                                                ResultType.SUCCESS,
                                                redirectUrl,
                                                psProviderKey = addPsAccountResult.mT?.psProviderKey
                                            )
                                        )
                                    }
                                } else {
                                    Observable.just<Result>(
                                        Result(
                                            ResultType.FAIL,
                                            null,
                                            null
                                        )
                                    )
                                }
                            }
                    }
                    else -> {
                        Observable.just<Result>(
                            Result(
                                ResultType.FAIL,
                                null,
                                null
                            )
                        )
                    }
                }
            }
    }

    /**
     * Returns whatever the check interactor returns for this key, with no mapping.
     */
    fun checkPsAccountAdded(key: PsKey) = checkPsAccountAddedInteractor.checkPsAccountAdded(key)

    /**
     * Result is a plain class, not a data class, so two instances compare by identity.
     */
    class Result(
        val type: ResultType,
        val redirectUrl: String? = null,
        val psProviderKey: String? = null
    )
}

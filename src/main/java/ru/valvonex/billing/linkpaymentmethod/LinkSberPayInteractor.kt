/*
 * Links SberPay as a payment method. It starts linking under the SberPay key and, on success,
 * opens the bank app with the returned redirect url, then waits for the account check to report
 * the outcome. Any non-success result, whether from the link request or the check, collapses into
 * a single FAIL, so subscribers only ever see SUCCESS or FAIL.
 */
package ru.valvonex.billing.linkpaymentmethod

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2
import ru.valvonex.billing.interactors.LinkPaymentMethodInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.ResultType
import ru.valvonex.models.billing.PsKey

@BasePresenterScope
class LinkSberPayInteractor @Inject constructor(
    val linkPaymentMethodInteractor: LinkPaymentMethodInteractor,
    private val paymentMethodController: PaymentMethodController,
) {

    fun link(): Observable<Result> {
        return linkPaymentMethodInteractor.linkPaymentMethod(PS_KEY).flatMap {
            when (it.type) {
                ResultType.SUCCESS -> {
                    // The bank app is opened synchronously inside flatMap, before the account
                    // check below is subscribed to.
                    // A SUCCESS result always carries a non-blank redirect url.
                    paymentMethodController.openBankApp(it.redirectUrl!!)
                    // The emitted value comes from the account check alone; the bank app launch
                    // emits nothing.
                    linkPaymentMethodInteractor.checkPsAccountAdded(PS_KEY).flatMap {
                        when (it) {
                            CheckPsAccountAddedInteractorV2.CheckPsAccountAddedResult.SUCCESS -> Observable.just(
                                Result(ResultStatus.SUCCESS)
                            )

                            else -> Observable.just(Result(ResultStatus.FAIL))
                        }
                    }
                }

                else -> Observable.just(Result(ResultStatus.FAIL))
            }
        }
    }

    class Result(
        val status: ResultStatus,
    )

    enum class ResultStatus {
        SUCCESS,
        FAIL,
    }

    /**
     * One key serves both the link request and the account check.
     */
    private companion object {
        val PS_KEY = PsKey.SBERPAY
    }
}

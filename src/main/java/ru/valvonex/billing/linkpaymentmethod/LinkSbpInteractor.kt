/*
 * Links SBP as a payment method. link starts linking under the SBP key and, on success, opens the
 * bank app with the redirect url, optionally rewritten to a bank-specific scheme. It then maps the
 * account check to SUCCESS or FAIL. Any failure of the link request or the check ends as FAIL.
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
class LinkSbpInteractor @Inject constructor(
    val linkPaymentMethodInteractor: LinkPaymentMethodInteractor,
    private val paymentMethodController: PaymentMethodController,
) {

    fun link(bankAppSchema: String?): Observable<Result> {
        return linkPaymentMethodInteractor.linkPaymentMethod(PS_KEY).flatMap {
            val type = it.type
            // A SUCCESS result always carries a non-blank redirect url.
            val redirectUrl = it.redirectUrl
            when (type) {
                ResultType.SUCCESS -> {
                    if (bankAppSchema != null) {
                        // Open the bank app through its own scheme instead of https
                        paymentMethodController.openBankApp(
                            redirectUrl!!.replaceFirst("https", bankAppSchema)
                        )
                    } else {
                        paymentMethodController.openBankApp(redirectUrl!!)
                    }
                    // The check uses PsKey.SBP directly, which is the same value as PS_KEY.
                    linkPaymentMethodInteractor.checkPsAccountAdded(PsKey.SBP).flatMap {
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

    class Result(val status: ResultStatus)

    enum class ResultStatus {
        SUCCESS,
        FAIL,
    }

    companion object {
        private val PS_KEY = PsKey.SBP
    }
}

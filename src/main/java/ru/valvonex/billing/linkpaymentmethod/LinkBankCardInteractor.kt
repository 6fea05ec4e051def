package ru.valvonex.billing.linkpaymentmethod

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.billing.interactors.BankCardTemplateProvider
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2
import ru.valvonex.billing.interactors.LinkPaymentMethodInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.ResultType
import ru.valvonex.models.billing.PsKey

@BasePresenterScope
class LinkBankCardInteractor @Inject constructor(
    private val bankCardTemplateProvider: BankCardTemplateProvider,
    val linkPaymentMethodInteractor: LinkPaymentMethodInteractor,
) {

    /**
     * Emits one Result per template event, so a subscriber can see several statuses in sequence.
     * Errors from any stage reach it as onError and are never turned into FAIL.
     */
    fun link(buttonText: String?): Observable<Result> {
        // Any link result other than SUCCESS yields a single FAIL, and no template is requested.
        return linkPaymentMethodInteractor.linkPaymentMethod(PS_KEY).flatMap { result ->
            when (result.type) {
                ResultType.SUCCESS -> {
                    // A null button text is passed to the provider as an empty string.
                    bankCardTemplateProvider.provideBankCardTemplate(
                        result.redirectUrl,
                        result.psProviderKey,
                        buttonText ?: ""
                    ).flatMap { bankCardResult ->
                        when (bankCardResult.status) {
                            // Only this status and TEMPLATE_BILLING_ERROR carry the template. All
                            // other statuses leave it null.
                            BankCardTemplateProvider.ResultStatus.INITIALIZATION -> Observable.just(
                                Result(
                                    status = ResultStatus.TEMPLATE_INITIALIZATION,
                                    template = bankCardResult.template
                                )
                            )

                            BankCardTemplateProvider.ResultStatus.READY -> Observable.just(
                                Result(ResultStatus.TEMPLATE_READY)
                            )

                            BankCardTemplateProvider.ResultStatus.BUTTON_CLICK -> Observable.just(
                                Result(ResultStatus.TEMPLATE_BUTTON_CLICK)
                            )

                            BankCardTemplateProvider.ResultStatus.BILLING_3DS -> Observable.just(
                                Result(ResultStatus.TEMPLATE_BILLING_3DS)
                            )

                            // This is the only branch that sets billingErrorCode.
                            BankCardTemplateProvider.ResultStatus.BILLING_ERROR -> Observable.just(
                                Result(
                                    ResultStatus.TEMPLATE_BILLING_ERROR,
                                    template = bankCardResult.template,
                                    billingErrorCode = bankCardResult.billingErrorCode
                                )
                            )

                            BankCardTemplateProvider.ResultStatus.EXCEPTION -> Observable.just(
                                Result(ResultStatus.TEMPLATE_EXCEPTION)
                            )

                            BankCardTemplateProvider.ResultStatus.SUCCESS -> {
                                // A template SUCCESS is not final. The account is confirmed by a
                                // separate check, and any other check result maps to FAIL.
                                linkPaymentMethodInteractor.checkPsAccountAdded(PS_KEY).flatMap { checkResult ->
                                    when (checkResult) {
                                        CheckPsAccountAddedInteractorV2.CheckPsAccountAddedResult.SUCCESS -> Observable.just(
                                            Result(
                                                ResultStatus.SUCCESS
                                            )
                                        )

                                        else -> Observable.just(Result(ResultStatus.FAIL))
                                    }
                                }
                            }

                            else -> Observable.just(Result(ResultStatus.FAIL))
                        }
                    }
                }

                else -> Observable.just(Result(ResultStatus.FAIL))
            }
        }
    }

    /**
     * template and billingErrorCode stay null for statuses that do not use them.
     */
    class Result(
        val status: ResultStatus,
        val template: BankCardTemplate? = null,
        val billingErrorCode: Long? = null
    )

    /**
     * The TEMPLATE_ values mirror the provider statuses one to one. SUCCESS and FAIL come only
     * from the link and account checks.
     */
    enum class ResultStatus {
        TEMPLATE_INITIALIZATION,
        TEMPLATE_READY,
        TEMPLATE_BUTTON_CLICK,
        TEMPLATE_BILLING_3DS,
        TEMPLATE_BILLING_ERROR,
        TEMPLATE_EXCEPTION,
        SUCCESS,
        FAIL
    }

    private companion object {
        val PS_KEY = PsKey.CARDS
    }
}

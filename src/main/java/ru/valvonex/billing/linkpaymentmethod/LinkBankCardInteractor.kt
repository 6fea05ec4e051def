/*
 * Links a bank card as a payment method and reports progress as a stream of Result values. link
 * first starts linking under the cards key. On success it passes the redirect url and button text
 * to BankCardTemplateProvider and maps every provider emission to one Result through flatMap. A
 * subscriber can therefore see several results in turn, such as template initialization, a button
 * click or 3DS, before a final outcome. A provider SUCCESS is not final by itself: it triggers the
 * account check, and only a confirmed account yields SUCCESS.
 */
package ru.valvonex.billing.linkpaymentmethod

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.billing.interactors.BankCardTemplateProvider
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2
import ru.valvonex.billing.interactors.LinkPaymentMethodInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.ResultType
import ru.valvonex.modelrepository.BankCardTemplateProviderResult
import ru.valvonex.models.billing.PsKey

@BasePresenterScope
class LinkBankCardInteractor @Inject constructor(
    private val bankCardTemplateProvider: BankCardTemplateProvider,
    val linkPaymentMethodInteractor: LinkPaymentMethodInteractor,
) {

    /**
     * buttonText is only forwarded to the template provider; it has no effect on the link request
     * itself.
     */
    fun link(buttonText: String?): Observable<Result> {
        // A non-SUCCESS link result never reaches the template provider and ends as a single FAIL.
        return linkPaymentMethodInteractor.linkPaymentMethod(PS_KEY).flatMap { result ->
            when (result.type) {
                ResultType.SUCCESS -> {
                    // A null button text is passed to the provider as an empty string. A SUCCESS
                    // result always carries a non-blank redirect url.
                    bankCardTemplateProvider.provideBankCardTemplate(
                        result.redirectUrl!!,
                        buttonText ?: ""
                    ).flatMap { bankCardResult ->
                        when (bankCardResult.status) {
                            // Only this status and ERROR carry the template. All other statuses
                            // leave it null.
                            BankCardTemplateProviderResult.Status.TEMPLATE_PREPARED -> Observable.just(
                                Result(
                                    status = ResultStatus.TEMPLATE_INITIALIZATION,
                                    template = bankCardResult.payload as BankCardTemplate?
                                )
                            )

                            // Button click and 3DS results carry no template, so a caller that
                            // needs it must keep the one from TEMPLATE_INITIALIZATION.
                            BankCardTemplateProviderResult.Status.BUTTON_CLICK_EVENT -> Observable.just(
                                Result(ResultStatus.TEMPLATE_BUTTON_CLICK)
                            )

                            BankCardTemplateProviderResult.Status.CARD_3DS -> Observable.just(
                                Result(ResultStatus.TEMPLATE_BILLING_3DS)
                            )

                            // A card error (it has a text) is the only one that sets errorCode;
                            // a page or template failure has none.
                            BankCardTemplateProviderResult.Status.EXCEPTION,
                            BankCardTemplateProviderResult.Status.EXCEPTION_AMOUNT_EXCEED,
                            BankCardTemplateProviderResult.Status.EXCEPTION_CARD_USED_FOR_TRIAL -> Observable.just(
                                if (bankCardResult.error != null) {
                                    // Here the template comes from the provider's bankCardTemplate
                                    // property, not from the result payload, and errorCode is
                                    // converted to Long to fit Result.
                                    Result(
                                        ResultStatus.ERROR,
                                        template = bankCardTemplateProvider.bankCardTemplate,
                                        errorCode = bankCardResult.errorCode.toLong(),
                                        errorMessage = bankCardResult.error
                                    )
                                } else {
                                    // An exception status without error text gives
                                    // TEMPLATE_EXCEPTION with every optional field left null.
                                    Result(ResultStatus.TEMPLATE_EXCEPTION)
                                }
                            )

                            // A provider SUCCESS is not reported as is; the account check under
                            // the same key decides between SUCCESS and FAIL.
                            BankCardTemplateProviderResult.Status.SUCCESS -> {
                                linkPaymentMethodInteractor.checkPsAccountAdded(PS_KEY).flatMap { checkResult ->
                                    when (checkResult) {
                                        // Only the SUCCESS check result maps to SUCCESS; every
                                        // other check value becomes FAIL.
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
     * template, errorCode and errorMessage stay null for statuses that do not use them.
     */
    class Result(
        val status: ResultStatus,
        val template: BankCardTemplate? = null,
        val errorCode: Long? = null,
        val errorMessage: String? = null,
    )

    /**
     * The TEMPLATE_ values and ERROR (a card error) mirror the provider statuses. SUCCESS and FAIL
     * come only from the link and account checks.
     */
    enum class ResultStatus {
        TEMPLATE_INITIALIZATION,
        TEMPLATE_READY,
        TEMPLATE_BUTTON_CLICK,
        TEMPLATE_BILLING_3DS,
        ERROR,
        TEMPLATE_EXCEPTION,
        SUCCESS,
        FAIL
    }

    /**
     * The key is private to this class and is used both for starting the link and for the account
     * check.
     */
    private companion object {
        val PS_KEY = PsKey.CARDS
    }
}

/*
 * Reports rocket analytics for the secret-activation result screen: its page, a section
 * impression, and the button, cancel and back actions. Every call reads the screen's initData.
 * initData.type picks the success or the failure variant of the page and the section, and any type
 * other than SUCCESS, null included, counts as failure. Each event also carries the same details,
 * built from the certificate, and the constants in the companion give the identifiers it sends.
 */
package ru.valvonex.client.screensimpl.screensecretactivationresult.interactor

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screensecretactivationresult.factory.SecretActivationResultStateFactory
import ru.valvonex.constants.ResultType
import ru.valvonex.models.screen.initdata.SecretActivationResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SecretActivationResultRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<SecretActivationResultInitData>(rocket) {
    /**
     * The page token is "success" or "error". A success page uses the factory title, and a failure
     * uses the generic fail-result alert text.
     */
    override fun provideRocketPage(): RocketUIElement {
        return if (initData.type == ResultType.SUCCESS){
            val purchase = initData.purchase
            RocketUiFactory.certificatePage(
                SUCCESS_TOKEN,
                SecretActivationResultStateFactory.getSuccessResultTitle(strings, purchase)
            )
        } else {
            RocketUiFactory.certificatePage(
                FAIL_TOKEN,
                strings.getString(R.string.alert_dialog_fail_result),
            )
        }
    }

    /**
     * The result section is shown on the certificate page with the secret-activation details; a
     * failure also carries its error.
     */
    fun secretActivationResultImpression(type: ResultType?) {
        // The argument only decides whether the error is attached. The section itself still
        // follows initData.type.
        if (type == ResultType.SUCCESS) {
            rocket.sectionImpression(getResultRocketSection(), emptyArray(), getDetails(), getPage())
        } else {
            rocket.sectionImpression(getResultRocketSection(), emptyArray(), getDetails(), getFailError(), getPage())
        }
    }

    /**
     * The button is reported under the caption the screen shows for the result type.
     */
    fun secretActivationResultButtonClick(type: ResultType?) {
        // The button caption follows the argument, while the section passed with the click follows
        // initData.type.
        val button = if (type == ResultType.SUCCESS) {
            RocketUiFactory.primaryButton(GETTING_STARTED_BUTTON, strings.getString(R.string.on_activation_getting_started))
        } else {
            RocketUiFactory.primaryButton(TRY_AGAIN_BUTTON, strings.getString(R.string.try_again))
        }
        rocket.click(button, getDetails(), getPage(), getResultRocketSection())
    }

    /** Closing the result is reported as a cancel of its section. */
    fun secretActivationResultInterruptClick() {
        rocket.cancel(getResultRocketSection(), getDetails(), getPage())
    }

    fun secretActivationResultBackClick() {
        rocket.back(getResultRocketSection(), getDetails(), getPage())
    }

    /**
     * A null type, or any value other than SUCCESS, selects the error popup section.
     */
    private fun getResultRocketSection(): RocketUIElement {
        return if (initData.type == ResultType.SUCCESS){
            getSuccessResultRocketSection()
        } else {
            getFailResultRocketSection()
        }
    }

    private fun getSuccessResultRocketSection(): RocketUIElement {
        // Uses the activation result's object-type token, or "subscription" when the activation
        // result or its object_type is null.
        return RocketUiFactory.certificateSuccess(
            initData.activationResult?.object_type?.token ?: SUBSCRIPTION_TOKEN,
            SecretActivationResultStateFactory.getSuccessResultTitle(strings, initData.purchase),
        )
    }

    private fun getFailResultRocketSection(): RocketUIElement {
        return RocketUiFactory.errorPopup(
            CERTIFICATE_SCREEN,
            strings.getString(R.string.alert_dialog_fail_result)
        )
    }

    /**
     * Pairs secret_activate with certificate_action, and pairs the certificate with
     * certificate_key; a null certificate is sent as "unknown".
     */
    private fun getDetails(): RocketBaseEvent.Details {
        val result = RocketBaseEvent.Details()
        result.put(SECRET_ACTIVATE_ACTION, ACTION)
        result.put(initData.certificate ?: UNKNOWN, KEY)
        return result
    }

    /**
     * A missing error code is sent as -1. The message is passed through as is, even when null.
     */
    private fun getFailError(): RocketEvent.Error {
        val error = RocketEvent.Error()
        error.mCode = initData.errorCode ?: -1
        error.mMessage = initData.errorDescription
        return error
    }

    private companion object {
        private const val FAIL_TOKEN: String = "error"
        private const val SUCCESS_TOKEN: String = "success"
        private const val SUBSCRIPTION_TOKEN: String = "subscription"

        private const val CERTIFICATE_SCREEN: String = "certificate"

        private const val SECRET_ACTIVATE_ACTION: String = "secret_activate"

        private const val ACTION: String = "certificate_action"
        private const val UNKNOWN: String = "unknown"
        private const val KEY: String = "certificate_key"

        private const val GETTING_STARTED_BUTTON: String = "getting_started"
        private const val TRY_AGAIN_BUTTON: String = "try_again"
    }
}

/*
 * Builds the success title for a secret-activation result by putting the purchased subscription's
 * title into a string resource.
 */
package ru.valvonex.client.screensimpl.screensecretactivationresult.factory

import ru.valvonex.client.R

import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.tools.StringResourceWrapper

object SecretActivationResultStateFactory {

    @JvmStatic
    fun getSuccessResultTitle(
        strings: StringResourceWrapper,
        purchase: IviPurchase?,
    ): String {
        // A null purchase or a null title both become an empty format argument.
        return strings.getString(R.string.secret_result_success, purchase?.subscriptionTitle.orEmpty())
    }
}

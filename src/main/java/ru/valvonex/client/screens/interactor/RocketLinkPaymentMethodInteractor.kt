/*
 * Remembers a UI id and title for a payment-method page and builds a subscription payment-form
 * element from them. setupPageImpression must run before getPaymentFormPage, or the form is built
 * from empty strings.
 */
package ru.valvonex.client.screens.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
@StabilityInferred(parameters = 0)
class RocketLinkPaymentMethodInteractor @Inject constructor(
    val rocket: Rocket,
) {
    var currentUiId: String = ""
    private var uiTitle: String = ""

    fun getPaymentFormPage(): RocketUIElement = RocketUiFactory.paymentFormPage(
        currentUiId,
        uiTitle,
        -1,
        ObjectType.SUBSCRIPTION,
    )

    fun setupPageImpression(method: PsMethod, uiTitle: String) {
        this.uiTitle = uiTitle

        // For any other method, the early return leaves the previous currentUiId in place even
        // though uiTitle has already been replaced.
        currentUiId = when (method) {
            PsMethod.SBERPAY -> "new_sberpay"
            PsMethod.SBP -> "new_sbp"
            PsMethod.CARD -> "new_card"
            else -> return
        }
    }
}

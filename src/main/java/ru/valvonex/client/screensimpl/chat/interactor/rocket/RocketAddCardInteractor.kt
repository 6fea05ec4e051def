/*
 * Builds the payment-form page element for adding a new payment method. Callers must set the three
 * mutable fields first; otherwise they are passed on as null.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.RocketPaymentInteractor
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class RocketAddCardInteractor @Inject constructor() {
    var mObjectId: Int? = null
    var mObjectType: ObjectType? = null
    var mUiTile: String? = null

    fun getPaymentFormPage(method: PsMethod): RocketUIElement {
        // SBERPAY maps to NEW_SBERPAY and SBP to NEW_SBP. Every other method, for example a card
        // method, falls back to NEW_CARD.
        val id = if (method == PsMethod.SBERPAY) RocketPaymentInteractor.UiId.NEW_SBERPAY.id else if (method == PsMethod.SBP) RocketPaymentInteractor.UiId.NEW_SBP.id else RocketPaymentInteractor.UiId.NEW_CARD.id
        return RocketUiFactory.paymentFormPage(
            id,
            mUiTile,
            mObjectId,
            mObjectType
        )
    }
}

/*
 * Abstract presenter tied to CardBillingView with Void? as its second type argument; subclasses
 * must implement onStart, its single hook.
 */
package ru.valvonex.client.tv.presentation.presenter.billing

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.billing.CardBillingView

@StabilityInferred(parameters = 0)
abstract class CardBillingPresenter : BasePresenter<CardBillingView, Void?>() {
    abstract fun onStart()
}

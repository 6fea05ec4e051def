/*
 * Lists the events a ChoosePaymentView presenter must handle: start, clicks on untyped items, back
 * presses and a checkbox toggle. Subclasses supply all behaviour.
 */
package ru.valvonex.client.tv.presentation.presenter.billing

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.billing.ChoosePaymentView

@StabilityInferred(parameters = 0)
abstract class ChoosePaymentPresenter : BasePresenter<ChoosePaymentView, Void?>() {
    abstract fun onStart()

    abstract fun onItemClick(item: Any?)

    abstract fun onBackPressed()

    abstract fun onDomRuCheckboxChanged(isChecked: Boolean)
}

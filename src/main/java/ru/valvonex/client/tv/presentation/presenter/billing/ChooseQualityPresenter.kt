/*
 * Lists what a ChooseQualityView presenter must handle: start, quality clicks with an untyped
 * item, back presses and the buyContent action. Subclasses supply all behaviour.
 */
package ru.valvonex.client.tv.presentation.presenter.billing

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.billing.ChooseQualityView

@StabilityInferred(parameters = 0)
abstract class ChooseQualityPresenter : BasePresenter<ChooseQualityView, Void?>() {
    abstract fun onStart()

    abstract fun onQualityClick(item: Any?)

    abstract fun onBackPressed()

    abstract fun buyContent()
}

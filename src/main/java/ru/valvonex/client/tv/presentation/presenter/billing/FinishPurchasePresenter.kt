/*
 * Lists what a FinishPurchaseView presenter must handle: an inner start, two button clicks and
 * back handling. handleBackPressed is the only one that reports a Boolean result to its caller.
 */
package ru.valvonex.client.tv.presentation.presenter.billing

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.billing.FinishPurchaseView

@StabilityInferred(parameters = 0)
abstract class FinishPurchasePresenter : BasePresenter<FinishPurchaseView, Void?>() {
    abstract fun onStartInner()

    abstract fun onMainButtonClick()

    abstract fun onSecondButtonClick()

    abstract fun handleBackPressed(): Boolean
}

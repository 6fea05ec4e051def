/*
 * Declares, without implementing, the callbacks a TrialNotAvailableView presenter must handle: the
 * first button, back, screen start and a clicked list item of any type;
 * TrialNotAvailablePresenterImpl implements them.
 */
package ru.valvonex.client.tv.presentation.presenter.subscription

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.subscription.TrialNotAvailableView

@StabilityInferred(parameters = 0)
abstract class TrialNotAvailablePresenter : BasePresenter<TrialNotAvailableView, Nothing?>() {
    abstract fun onFirstButtonClicked()
    abstract fun onBackPressed()
    abstract fun onStart()
    abstract fun onItemClicked(itemObject: Any?)
}

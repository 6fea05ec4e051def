/*
 * The contract that the age-selection screen calls into, covering back, age and month selection,
 * the main button and start, bound to ChooseAgeView; ChooseAgePresenterImpl supplies the
 * behaviour.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.ChooseAgeView

@StabilityInferred(parameters = 1)
abstract class ChooseAgePresenter : BasePresenter<ChooseAgeView, Nothing>() {
    abstract fun onBackPressed()

    abstract fun onAgeClicked(position: Int, checked: Boolean)

    abstract fun onMonthClicked(monthObj: Any?)

    abstract fun onButtonClicked()

    abstract fun onStart()
}

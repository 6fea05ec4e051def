/*
 * Defines what a pages screen presenter must handle over PagesView. That covers item selection
 * with category, row and column, item clicks, long presses on local models, tab clicks, rocket row
 * events, back presses and start. All behaviour lives in implementations.
 */
package ru.valvonex.client.tv.presentation.presenter.pages

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.arch.model.LocalBaseModel
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.pages.PagesView

@StabilityInferred(parameters = 0)
abstract class PagesPresenter : BasePresenter<PagesView, Void>() {

    abstract fun onItemSelected(category: Int, row: Int, col: Int, clickObject: Any?)
    abstract fun onTabClicked(index: Int)
    abstract fun onRocketAction(action: RowRocketEvent)
    abstract fun onItemClicked(clickObject: Any?)
    abstract fun onBackPressed()
    abstract fun onStart()
    abstract fun onLongItemClicked(localModel: LocalBaseModel<*>?)
}

/*
 * Declares the contract for a presenter that drives a GenreView grid. It covers start, paging, the
 * filter and sort buttons, item click, long click and selection, and grid events delivered as
 * GridRocketEvent.
 */
package ru.valvonex.client.tv.presentation.presenter.genre

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.rocket.GridRocketEvent
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.GenreView

@StabilityInferred(parameters = 0)
abstract class GenrePresenter : BasePresenter<GenreView, Void>() {
    abstract fun onStart()
    abstract fun loadMore()
    abstract fun filterButtonClicked()
    abstract fun sortButtonClicked()
    abstract fun onItemClick(item: Any)
    abstract fun onLongItemClicked(item: Any)
    abstract fun onItemSelected(item: Any)
    abstract fun onRocketAction(gridRocketEvent: GridRocketEvent)
}

/*
 * Converts each emitted Array<TvCategory> into a TvCategoriesState with one TvCategoryItemState
 * per category, kept in the same order. For example, three categories become three items at
 * indices 0 to 2.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.TvCategoriesState
import ru.valvonex.models.screen.state.TvCategoryItemState
import ru.valvonex.models.tv.TvCategory

class TvCategoriesCollector<T>(
    private val collector: FlowCollector<TvCategoriesState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val categories = value as Array<TvCategory>
        // The default items only size the array, and every slot is overwritten below. An empty
        // input gives an empty array.
        val categoriesState = Array(categories.size) {
            TvCategoryItemState()
        }
        categories.forEachIndexed { index, category ->
            categoriesState[index] = TvCategoryItemState(category)
        }
        // No category is selected initially
        collector.emit(TvCategoriesState(-1, categoriesState))
    }

}

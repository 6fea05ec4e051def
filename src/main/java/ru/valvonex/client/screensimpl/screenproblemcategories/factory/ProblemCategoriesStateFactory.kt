/*
 * Builds a placeholder list state for the loading phase: the list and five item states, with ids 0
 * to 4, are all flagged as loading, so the list has rows before real categories arrive.
 */
package ru.valvonex.client.screensimpl.screenproblemcategories.factory

import ru.valvonex.models.screen.state.ProblemCategoriesListState
import ru.valvonex.models.screen.state.ProblemCategoryItemState

object ProblemCategoriesStateFactory {
    @JvmStatic
    fun createLoadingState(): ProblemCategoriesListState {
        return ProblemCategoriesListState().apply {
            isLoading = true
            items = (0 until 5).map {
                ProblemCategoryItemState().apply {
                    id = it
                    isLoading = true
                }
            }.toTypedArray()
        }
    }
}

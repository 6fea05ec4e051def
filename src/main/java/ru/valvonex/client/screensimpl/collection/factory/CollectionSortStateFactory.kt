/*
 * Builds the sort dropdown states. Index 0 holds a title entry, and the sort values follow from
 * index 1.
 */
package ru.valvonex.client.screensimpl.collection.factory

import java.util.Locale

import ru.valvonex.models.SortModel
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.screen.R
import ru.valvonex.tools.StringResourceWrapper

object CollectionSortStateFactory {

    fun createChecked(currentSortModel: SortModel, values: List<SortModel>) = CollectionSortCheckedState().apply {
        title = currentSortModel.title?.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        // Matches on both key and ratingPart, then adds 1 to step past the title entry. A sort
        // missing from the list gives -1 + 1 = 0, which selects the title.
        selectedPosition = values.indexOfFirst { it.key == currentSortModel.key && it.ratingPart == currentSortModel.ratingPart } + 1
    }


    fun createData(isVisible: Boolean, values: List<SortModel>, stringResourceWrapper: StringResourceWrapper) =
        CollectionSortDataState().apply {
            this.isVisible = isVisible
            // Holds one more entry than values. For example, two values give the dropdown title,
            // then the first titleFull, then the second. A null titleFull shows as empty.
            items = Array(values.size + 1) { position ->
                if (position == 0)
                    stringResourceWrapper.getString(R.string.sort_dropdown_title)
                else
                    values[position - 1].titleFull.orEmpty()
            }
        }
}

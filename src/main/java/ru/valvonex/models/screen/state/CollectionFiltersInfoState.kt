/*
 * Holds a collection's filter description and subtitle, each with its own visibility flag, plus an
 * overall visibility flag.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class CollectionFiltersInfoState : ScreenState() {

    @Value
    var isFiltersBulbVisible = false

    /**
     * Nullable, yet starts as an empty string, unlike subtitle, which starts null.
     */
    @Value
    var filterDescription: String? = ""

    @Value
    var isSubtitleVisible = false

    @Value
    var subtitle: String? = null

    @Value
    var isVisible: Boolean = true
}

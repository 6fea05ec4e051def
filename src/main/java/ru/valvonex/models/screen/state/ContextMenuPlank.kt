/*
 * Holds one context-menu row's display title and its PlankType, which stays UNKNOWN until a caller
 * assigns a specific kind.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class ContextMenuPlank : ScreenState() {
    @Value
    var title: String = ""

    @Value
    var type: PlankType = PlankType.UNKNOWN

    enum class PlankType {
        GO_TO_DESCRIPTION,
        DELETE_FROM_LIST,
        GO_TO_SIMILAR,
        UNKNOWN
    }
}

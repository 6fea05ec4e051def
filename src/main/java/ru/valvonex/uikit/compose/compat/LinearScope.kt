/*
 * Defines the receiver scope for Linear's children, which offers only weight. Row and Column adapt
 * it by delegating to the matching Compose scope.
 */
package ru.valvonex.uikit.compose.compat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier

@Immutable
@LayoutScopeMarker
interface LinearScope {

    /**
     * Overrides inherit this default, so fill is true when callers omit it.
     */
    fun Modifier.weight(fill: Boolean = true): Modifier

    class Row(val delegate: RowScope) : LinearScope {

        /**
         * Always passes weight 1f, so weighted children share the leftover space equally.
         */
        override fun Modifier.weight(fill: Boolean): Modifier = with(delegate) {
            this@weight.weight(1f, fill)
        }
    }

    class Column(val delegate: ColumnScope) : LinearScope {

        override fun Modifier.weight(fill: Boolean): Modifier = with(delegate) {
            this@weight.weight(1f, fill)
        }
    }
}

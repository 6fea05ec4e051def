/*
 * Builds a Compose layout that acts like an Android LinearLayout: the orientation value picks the
 * row or column measure policy, and arrangement and alignment fall back to start and top defaults.
 * When reversed is set, the policy is wrapped in ReversedMeasurePolicy. Children run inside a
 * remembered LinearScope that forwards weight to the matching row or column scope. The file-level
 * suppression lets the code call internal members of the foundation layout library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.uikit.compose.compat

import android.widget.LinearLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import ru.valvonex.uikit.compose.ReversedMeasurePolicy

@Composable
fun Linear(
    orientation: Int,
    modifier: Modifier = Modifier,
    arrangement: Arrangement.HorizontalOrVertical? = null,
    alignment: Any? = null,
    reversed: Boolean = false,
    content: @Composable LinearScope.() -> Unit
) {
    // Only LinearLayout.HORIZONTAL gives a row, so any other Int, invalid values included, falls
    // through to the column branch.
    if (orientation == LinearLayout.HORIZONTAL) {
        // Alignment is untyped, so a value that is not an Alignment.Vertical, such as a horizontal
        // alignment passed to a row, is replaced by Top.
        val measurePolicy = rowMeasurePolicy(
            arrangement ?: Arrangement.Start,
            alignment as? Alignment.Vertical ?: Alignment.Top
        )
        // Keyed on reversed and measurePolicy, so the wrapper is rebuilt only when one of them
        // changes.
        val policy = remember(reversed, measurePolicy) {
            if (reversed) ReversedMeasurePolicy(measurePolicy) else measurePolicy
        }
        Layout(
            content = {
                val scope = remember { LinearScope.Row(RowScopeInstance) }
                scope.content()
            },
            modifier = modifier,
            measurePolicy = policy
        )
    } else {
        // A non-horizontal alignment becomes Start here.
        val measurePolicy = columnMeasurePolicy(
            arrangement ?: Arrangement.Top,
            alignment as? Alignment.Horizontal ?: Alignment.Start
        )
        val policy = remember(reversed, measurePolicy) {
            if (reversed) ReversedMeasurePolicy(measurePolicy) else measurePolicy
        }
        Layout(
            content = {
                val scope = remember { LinearScope.Column(ColumnScopeInstance) }
                scope.content()
            },
            modifier = modifier,
            measurePolicy = policy
        )
    }
}

/*
 * Maps a modifier by width mode: wide aligns it to the column's end edge, narrow fills width.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private class LoginButtonColumnModifier(
        private val isWide: Boolean,
        private val columnScope: ColumnScope
) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        // with(columnScope) supplies the receiver that align needs, so the alignment applies
        // within that column.
        return if (isWide) with(columnScope) { modifier.align(Alignment.End) } else modifier.fillMaxWidth()
    }
}

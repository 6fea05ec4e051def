/*
 * Maps a modifier by width mode: wide aligns it to the box's center end, narrow fills width.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private class ButtonAuthBlockModifier(
        private val isWide: Boolean,
        private val boxScope: BoxScope
) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        // with(boxScope) supplies the receiver that align needs, so the modifier is placed inside
        // that box.
        return if (isWide) with(boxScope) { modifier.align(Alignment.CenterEnd) } else modifier.fillMaxWidth()
    }
}

/*
 * Holds one anchored element's measured size and parent-relative offset as snapshot state, so
 * readers recompose when either changes.
 */
package ru.valvonex.client.screensimpl.player.tipguide

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

@Stable
class TipGuideAnchor {
    var size by mutableStateOf(IntSize.Zero)
    var offset by mutableStateOf(Offset.Zero)
}

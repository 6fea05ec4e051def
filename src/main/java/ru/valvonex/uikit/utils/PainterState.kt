/*
 * Holds the per-touch-state color function, marked @Immutable for Compose.
 */
package ru.valvonex.uikit.utils

import androidx.compose.runtime.Immutable

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
internal data class PainterState(val iconColors: (state: TouchState) -> SoleaColors)

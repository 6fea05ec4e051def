/*
 * Screen state with two constructor properties: a buy-button flag that defaults to false, and a
 * nullable content kind string.
 */
package ru.valvonex.models.screen.state.drmnotsupported

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class DrmNotSupportedState(@Value
var isBuyButton: Boolean = false, @Value
var contentKind: String? = "") : ScreenState()

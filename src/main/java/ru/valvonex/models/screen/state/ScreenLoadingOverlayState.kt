/*
 * Carries one Value-marked isOverlayVisible flag, false unless the constructor is given true.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class ScreenLoadingOverlayState @JvmOverloads constructor(
    @Value var isOverlayVisible: Boolean = false
) : ScreenState()

/*
 * Carries three display settings for a limitations screen: two animation switches that are on by
 * default, and a background image address that starts empty.
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class VibeLimitationsState(
    @Value var hasBackgroundAnimation: Boolean = true,
    @Value var hasVideoAnimation: Boolean = true,
    @Value var backgroundImageUrl: String = "",
) : ScreenState()

/*
 * Describes one popular item: a title that starts empty, plus an optional icon and icon style.
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class VibePopularItemState(
    @Value var title: String = "",
    @Value var icon: String? = null,
    @Value var iconStyle: String? = null,
) : ScreenState()

/*
 * Start screen state for vibe search: title and subtitle default to empty, popular items default
 * to null.
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

@Immutable
class VibeStartState(
    @Value
    var title: String = "",
    @Value
    var subTitle: String = "",
    @Value
    var items: Array<VibePopularItemState>? = null,
) : VibeState()

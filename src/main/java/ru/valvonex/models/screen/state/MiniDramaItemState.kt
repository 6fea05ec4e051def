package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import ru.valvonex.processor.Value

/**
 * All three IDs default to null, so readers must handle the unset case.
 */
@Immutable
class MiniDramaItemState : ScreenState() {
    /**
     * ID of this mini-drama compilation
     */
    @Value
    var compilationId: Int? = null

    /**
     * ID of the first episode to start with
     */
    @Value
    var firstEpisodeId: Int? = null

    /**
     * ID of the mini-drama's trailer
     */
    @Value
    var trailerId: Int? = null
}

/*
 * Pairs a favourite flag with a nullable compilation id.
 */
package ru.valvonex.models.screen.state.verticalseries

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class VerticalSeriesFavouriteState(
    @Value @JvmField var isFavorite: Boolean,
    @Value @JvmField var compilationId: Int?,
) : ScreenState() {

    /**
     * The no-argument constructor gives isFavorite false and compilationId -1, not null, so code
     * checking for a missing id must handle both values.
     */
    constructor() : this(
        isFavorite = false,
        compilationId = -1,
    )
}

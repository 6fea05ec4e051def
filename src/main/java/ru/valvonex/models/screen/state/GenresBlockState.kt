/*
 * Holds a genres array that is null until set, which is distinct from an empty array.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class GenresBlockState : ScreenState() {
    @Value
    var genres: Array<GenreItemState>? = null
}

/*
 * Wraps one nullable array of PromotionState items, so an unset block (null) differs from an empty
 * array.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class PromotionsBlockState : ScreenState() {
    @Value
    var promos: Array<PromotionState>? = null
}

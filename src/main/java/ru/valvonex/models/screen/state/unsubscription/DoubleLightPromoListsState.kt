/*
 * Holds promotions split into a first and a second part, each with its own array of poster
 * strings. All four arrays start empty, and this class does not keep each poster array the same
 * length as its part.
 */
package ru.valvonex.models.screen.state.unsubscription

import androidx.compose.runtime.Stable
import ru.valvonex.models.promo.LightPromo
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class DoubleLightPromoListsState : ScreenState() {

    @Value
    var firstPart: Array<LightPromo> = emptyArray()

    @Value
    var secondPart: Array<LightPromo> = emptyArray()

    @Value
    var firstPartPosters: Array<String> = emptyArray()

    @Value
    var secondPartPosters: Array<String> = emptyArray()
}

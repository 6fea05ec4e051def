/*
 * Screen state for one promo entry: title and description default to empty, while duration,
 * images, shield, title colour and title image stay null until set, and tones starts as an empty
 * array.
 */
package ru.valvonex.models.screen.state.audio

import androidx.compose.runtime.Immutable
import ru.valvonex.models.beerka.BeerkaShieldState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.TitleImage
import ru.valvonex.processor.Value

@Immutable
class PromoBlockItemState : ScreenState() {
    @Value
    var duration: String? = null

    @Value
    var imageUrl: String? = null

    @Value
    var landImageUrl: String? = null

    @Value
    var mainShield: BeerkaShieldState? = null

    @Value
    var titleColor: String? = null

    @Value
    var titleImage: TitleImage? = null

    @Value
    var title: String = ""

    @Value
    var description: String = ""

    @Value
    var tones: Array<String> = emptyArray()
}

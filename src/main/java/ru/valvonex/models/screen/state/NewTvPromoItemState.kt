/*
 * A section item for a TV promo that carries nullable strings for a colour, texts, shield labels,
 * button text, image and logotype urls and an age rating, all null until set.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Stable
import ru.valvonex.processor.Value

@Stable
class NewTvPromoItemState : SectionItemScreenState() {

    @Value
    var textColor: String? = null

    @Value
    var title: String? = null

    @Value
    var synopsis: String? = null

    @Value
    var shieldText: String? = null

    @Value
    var matchShieldText: String? = null

    @Value
    var dateShieldText: String? = null

    @Value
    var buttonText: String? = null

    @Value
    var dsColorName: String? = null

    @Value
    var logotypeUrl: String? = null

    @Value
    var imageUrl: String? = null

    @Value
    var ageRatingString: String? = null
}

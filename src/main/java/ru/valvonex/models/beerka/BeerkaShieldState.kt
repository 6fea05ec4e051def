/*
 * Holds a shield's optional icon, two title variants and a style string. It is marked @Immutable
 * so Compose may treat instances as stable.
 */
package ru.valvonex.models.beerka

import androidx.compose.runtime.Immutable

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

@Immutable
class BeerkaShieldState : BaseValue() {
    @Value
    var icon: String? = null

    @Value
    var title: String = ""

    @Value
    var titleWithoutRating: String = ""

    @Value
    var style: String = ""
}

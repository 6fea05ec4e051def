/*
 * Describes one shield entry: whether rating is allowed (false by default), optional DataDS
 * display data and a nullable title.
 */
package ru.valvonex.models.beerka.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class BeerkaShield : BaseValue() {
    @Value(jsonKey = "allow_rating")
    @JvmField
    var allowRating = false

    @Value(jsonKey = "data_ds")
    @JvmField
    var dataDs: DataDS? = null

    @Value
    @JvmField
    var title: String? = null
}

/*
 * Parameters for opening a movie: its id plus the flags play and purchase_options, both false by
 * default.
 */
package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VhsMovieOpenParams: BaseValue() {

    @JvmField
    @Value
    var id = -1

    @JvmField
    @Value
    var play: Boolean = false

    @JvmField
    @Value
    var purchase_options: Boolean = false

}

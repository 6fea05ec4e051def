/*
 * Parameters for opening a movie: its Int id, flags for playing and for purchase options, and an
 * Int timestamp starting at 0.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonActionMovieOpenParams : BaseValue() {
    @JvmField @Value var play = false
    @JvmField @Value var id = 0
    @JvmField @Value var purchase_options = false
    @JvmField @Value var timestamp = 0
}

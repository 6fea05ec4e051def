/*
 * Parameters for a favourite action: an action string, a favourite_type string and an Int id
 * starting at 0.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonActionFavouriteParams : BaseValue() {
    @JvmField @Value var action: String? = null
    @JvmField @Value var favourite_type: String? = null
    @JvmField @Value var id = 0
}

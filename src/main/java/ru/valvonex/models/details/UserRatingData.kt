/*
 * Holds the current user's rating as one mapped integer, zero by default.
 */
package ru.valvonex.models.details

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class UserRatingData : BaseValue() {
    @JvmField
    @Value
    var userRating: Int = 0
}

/*
 * Carries nullable int arrays of compilation ids and content ids for a favourites check. Either
 * array stays null when the caller leaves it unset.
 */
package ru.valvonex.models.kotlinmodels.sheldon.favourites.request

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class CheckFavouritesRequest : BaseValue() {
    @Value(jsonKey = "compilation_ids")
    @JvmField
    var compilationIds: IntArray? = null

    @Value(jsonKey = "content_ids")
    @JvmField
    var contentIds: IntArray? = null
}

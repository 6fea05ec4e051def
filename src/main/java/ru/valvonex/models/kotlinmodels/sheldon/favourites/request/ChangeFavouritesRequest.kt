/*
 * Holds the two nullable ids, compilation and content, that a favourites change request carries.
 * Both start null and the class has no logic.
 */
package ru.valvonex.models.kotlinmodels.sheldon.favourites.request

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ChangeFavouritesRequest : BaseValue() {
    @Value(jsonKey = "compilation_id")
    @JvmField
    var compilationId: Int? = null

    @Value(jsonKey = "content_id")
    @JvmField
    var contentId: Int? = null
}

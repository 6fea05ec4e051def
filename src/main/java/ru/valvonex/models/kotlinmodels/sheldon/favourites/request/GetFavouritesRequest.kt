/*
 * Pairs an optional Pagination with a with_finished flag for fetching favourites.
 */
package ru.valvonex.models.kotlinmodels.sheldon.favourites.request

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.Pagination
import ru.valvonex.processor.Value

class GetFavouritesRequest : BaseValue() {
    @Value
    @JvmField
    var pagination: Pagination? = null

    /**
     * This is a non-null Boolean, so it holds false unless a caller sets it.
     */
    @Value(jsonKey = "with_finished")
    @JvmField
    var withFinished = false
}

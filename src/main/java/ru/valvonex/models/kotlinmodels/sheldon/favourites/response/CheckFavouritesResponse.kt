/*
 * Holds the compilation and content ids returned by a favourites check. It merges them into one
 * set for membership tests.
 */
package ru.valvonex.models.kotlinmodels.sheldon.favourites.response

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class CheckFavouritesResponse : BaseValue() {
    @Value(jsonKey = "compilation_ids")
    @JvmField
    var compilationIds: IntArray? = null

    @Value(jsonKey = "content_ids")
    @JvmField
    var contentIds: IntArray? = null

    /**
     * The set is rebuilt on every read. An id that appears in both arrays is kept once. For
     * example, contentIds [3,5] and compilationIds [5,9] give {3,5,9}, and two null arrays give an
     * empty set.
     */
    val favouriteIdsSet: Set<Int>
        get() = buildSet {
            contentIds?.forEach { add(it) }
            compilationIds?.forEach { add(it) }
        }
}

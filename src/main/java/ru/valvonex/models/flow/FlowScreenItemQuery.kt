/*
 * Holds a query for one flow screen item as three ids, each -1 when not given, with equality,
 * hashing and text over all three. @JvmOverloads lets Java callers pass zero to three of the ids
 * in order.
 */
package ru.valvonex.models.flow

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class FlowScreenItemQuery @JvmOverloads constructor(
    @Value
    var markId: Int = -1,
    @Value
    var contentId: Int = -1,
    @Value
    var compilationId: Int = -1
) :
    BaseValue() {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FlowScreenItemQuery) return false

        val that = o
        if (markId != that.markId) return false
        if (contentId != that.contentId) return false
        return compilationId == that.compilationId
    }

    /**
     * Combines the ids in order with factor 31; for example, ids 1, 2 and 3 give (1*31+2)*31+3 =
     * 1026.
     */
    override fun hashCode(): Int {
        var result = markId.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + compilationId.hashCode()
        return result
    }

    override fun toString(): String
    {
        return "FlowScreenItemQuery(markId=$markId," +
                " contentId=$contentId," +
                " compilationId=$compilationId)"
    }

}

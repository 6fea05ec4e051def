/*
 * Screen init data keyed by a logic name and a page id. Equality and hashing use both, so two
 * instances with the same pair are interchangeable in sets and maps.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

class HydraScreenInitData(logicName: String? = null, pageId: Int? = null) : ScreenInitData() {

    @Value
    var logicName: String? = logicName

    @Value
    var pageId: Int? = pageId

    /**
     * Both fields are var, so an instance used as a map key must not change after insertion.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HydraScreenInitData) return false

        if (logicName != other.logicName) return false
        if (pageId != other.pageId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, and the results are folded with a 31 multiplier. For example,
        // logicName null and pageId 5 give 31*0+5 = 5.
        var result = logicName?.hashCode() ?: 0
        result = 31 * result + (pageId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HydraScreenInitData(logicName=$logicName, pageId=$pageId)"
    }
}

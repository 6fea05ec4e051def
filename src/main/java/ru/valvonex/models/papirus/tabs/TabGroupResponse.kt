/*
 * Holds a tab group with its id, hru and title, and the group's tabs as a nullable array of Tab.
 */
package ru.valvonex.models.papirus.tabs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class TabGroupResponse : BaseValue() {
    @JvmField
    @Value
    var hru: String? = null

    @JvmField
    @Value
    var id: Int? = null

    @JvmField
    @Value
    var tabs: Array<Tab>? = null

    @JvmField
    @Value
    var title: String? = null
}

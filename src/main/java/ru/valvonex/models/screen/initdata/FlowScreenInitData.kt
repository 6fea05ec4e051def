/*
 * Holds a read-only list of flow item queries, empty by default, plus a mutable modal-flow flag.
 */
package ru.valvonex.models.screen.initdata

import kotlin.jvm.JvmField
import ru.valvonex.models.flow.FlowScreenItemQuery
import ru.valvonex.processor.Value

class FlowScreenInitData @JvmOverloads constructor(
    @JvmField
    val queryItems: List<FlowScreenItemQuery> = listOf(),
) : ScreenInitData() {
    @JvmField
    @field:Value
    var isModalFlow = false
}

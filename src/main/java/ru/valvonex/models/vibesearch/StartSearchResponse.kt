/*
 * Reply to starting a search that returns the new task id under task_id.
 */
package ru.valvonex.models.vibesearch

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class StartSearchResponse : BaseValue() {
    @Value(jsonKey = "task_id")
    @JvmField
    var taskId: String? = null
}

/*
 * Request body that carries a search task id under the JSON key task_id.
 */
package ru.valvonex.models.vibesearch

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class CheckSearchRequest : BaseValue() {
    @Value(jsonKey = "task_id")
    @JvmField
    var taskId: String? = null
}

/*
 * Maps a JSON result whose task_id may be absent, leaving taskId null.
 */
package ru.valvonex.models.zenviren

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ZenvirenCreateTaskResult : BaseValue() {
    @Value(jsonKey = "task_id")
    var taskId: String? = null
}

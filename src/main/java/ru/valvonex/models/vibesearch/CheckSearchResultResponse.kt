/*
 * Result of checking a search task: its id, status and any blocks produced so far.
 */
package ru.valvonex.models.vibesearch

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class CheckSearchResultResponse : BaseValue() {
    @Value(jsonKey = "task_id")
    @JvmField
    var taskId: String? = null

    /**
     * Null when the status is missing.
     */
    @Value(jsonKey = "task_status")
    @JvmField
    var taskStatus: TaskStatusEnum? = null

    /**
     * Null when the payload has no blocks.
     */
    @Value(jsonKey = "blocks")
    @JvmField
    var blocks: Array<VibeSearchBlock>? = null
}

/*
 * Holds the result list of a search task, whether any content exists, and the task's status. copy
 * rebuilds the list by copying each entry in turn. Equality and hash compare items by content, not
 * by array reference.
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable
import ru.valvonex.models.vibesearch.TaskStatusEnum
import ru.valvonex.processor.Value

@Immutable
class VibeResultState(
    var items: Array<VibeResultItemState> = arrayOf(),
    @Value var hasContent: Boolean = false,
    @Value var taskStatus: TaskStatusEnum? = null,
) : VibeState() {

    /**
     * Each item's own copy is cast back to VibeResultItemState, so an item whose copy returns
     * another type makes this throw ClassCastException. hasContent and taskStatus are passed on
     * unchanged.
     */
    override fun copy(): Any {
        val itemsCopy = items.map {
            it.copy() as VibeResultItemState
        }.toTypedArray()

        return VibeResultState(
            items = itemsCopy,
            hasContent = hasContent,
            taskStatus = taskStatus
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as VibeResultState

        if (hasContent != other.hasContent) return false
        // On arrays, != compares references, so contentEquals is needed to match two lists that
        // hold equal items in the same order.
        if (!items.contentEquals(other.items)) return false
        if (taskStatus != other.taskStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + hasContent.hashCode()
        result = 31 * result + items.contentHashCode()
        result = 31 * result + (taskStatus?.hashCode() ?: 0)
        return result
    }
}

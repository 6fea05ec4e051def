/*
 * Visibility flag for one video item. Equality needs the same itemId and the same isVisible value,
 * and these hand-written members replace the ones a data class would generate.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent

data class VideoItemVisibilityEvent(
    val itemId: ItemId,
    val isVisible: Boolean,
) : ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoItemVisibilityEvent) return false

        if (itemId != other.itemId) return false
        if (isVisible != other.isVisible) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.id
        // The hash starts from itemId's numeric id and then folds in the Boolean's hash.
        result = 31 * result + isVisible.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoItemVisibilityEvent(itemId=$itemId, isVisible=$isVisible)"
    }


}

/*
 * A result-list entry shown while results load, holding one title or nested title arrays, a loader
 * media address and video flags. Equality and hash are written by hand because titles wraps an
 * array, and both build on the superclass checks before adding this class's fields.
 */
package ru.valvonex.models.screen.state.vibesearch

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value
import ru.valvonex.uikit.compose.ImmutableArray

@Immutable
class VibeLoadingMessage(
    @Value override var id: Long = -1,
    @JvmField val titles: ImmutableArray<ImmutableArray<String>>? = null,
    @Value var title: String? = null,
    @Value var loaderUrl: String = "",
    @Value var isVideo: Boolean = false,
    @Value var isVideoEnabled: Boolean = false,
) : VibeResultItemState() {

    /**
     * After the class and superclass checks, only id, titles and title are compared, so entries
     * that differ only in loaderUrl or the video flags count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as VibeLoadingMessage

        if (id != other.id) return false
        if (titles != other.titles) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id.hashCode()
        // titles adds the identity hash of its backing array, not a hash of its contents, and a
        // null titles adds 0.
        result = 31 * result + (titles?.let { System.identityHashCode(it.array) } ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + loaderUrl.hashCode()
        return result
    }
}

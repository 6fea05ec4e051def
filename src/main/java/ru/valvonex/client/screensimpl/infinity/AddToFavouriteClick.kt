/*
 * Immutable ScreenEvent carrying eight values, with hand-written equals, hashCode and toString
 * that give it the value semantics of a data class. A field added to the constructor must also be
 * added to all three methods, or equality and the printed text will ignore it.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.papirus.infinity.InfinityBlockType

public class AddToFavouriteClick(
    public val contentId: Int?,
    public val kind: Int?,
    public val blockId: Int,
    public val type: InfinityBlockType?,
    public val version: Int?,
    public val rowPos: Int,
    public val isInFavourite: Boolean,
    public val posterId: Int?,
) : ScreenEvent() {

    /**
     * Nullable fields match when both sides are null, and a null never equals a non-null value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToFavouriteClick) return false
        if (contentId != other.contentId) return false
        if (kind != other.kind) return false
        if (blockId != other.blockId) return false
        if (type != other.type) return false
        if (version != other.version) return false
        if (rowPos != other.rowPos) return false
        if (isInFavourite != other.isInFavourite) return false
        if (posterId != other.posterId) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in constructor order as result = 31 * result + field, counting each
        // null as 0; Int overflow just wraps, which does no harm to a hash.
        var result = contentId?.hashCode() ?: 0
        result = 31 * result + (kind?.hashCode() ?: 0)
        result = 31 * result + blockId.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + rowPos.hashCode()
        result = 31 * result + isInFavourite.hashCode()
        result = 31 * result + (posterId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddToFavouriteClick(contentId=$contentId, kind=$kind, blockId=$blockId, type=$type, version=$version, rowPos=$rowPos, isInFavourite=$isInFavourite, posterId=$posterId)"
    }
}

/*
 * Immutable-annotated state for one context menu entry, made of an icon, a title and an
 * interaction type. The type can be a Plank constant, a Button constant or Unknown.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.processor.Value

@Immutable
class ContextMenuInteractionSourceState : ScreenState() {

    /**
     * Marker interface that lets type hold either enum's constants or the Unknown object.
     */
    interface ContextMenuInteractionType {

        enum class Plank : ContextMenuInteractionType {
            GO_TO_DESCRIPTION,
            DELETE_FROM_UNFINISHED,
            GO_TO_SIMILAR
        }

        enum class Button : ContextMenuInteractionType {
            SEASONS_AND_SERIES,
            CONTENT,
            WATCH_LATER,
            SHARE,
            SIMILAR,
            RATE,
            DISLIKE,
            /**
             * DELETE_FROM_UNFINISHED also exists in Plank, but the two are distinct values, so
             * entries using them are never equal.
             */
            DELETE_FROM_UNFINISHED
        }

        object Unknown : ContextMenuInteractionType
    }

    var icon: SoleaTypedItem = SoleaTypedItem.NOTHING

    @Value
    var title = ""

    /**
     * Starts as Unknown until a caller assigns a Plank or Button constant.
     */
    var type: ContextMenuInteractionType = ContextMenuInteractionSourceState.ContextMenuInteractionType.Unknown

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an is check rather than comparing classes, and compares only icon, title and type,
        // without calling super.equals.
        if (other !is ContextMenuInteractionSourceState) return false
        return icon == other.icon && title == other.title && type == other.type
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}

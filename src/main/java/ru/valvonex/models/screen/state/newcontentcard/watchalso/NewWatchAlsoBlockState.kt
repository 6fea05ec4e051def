/*
 * Holds the watch-also block of the content card and overrides equals and hashCode, so blocks that
 * differ only in title, isAudio or isCollapsed compare equal.
 */
package ru.valvonex.models.screen.state.newcontentcard.watchalso

import androidx.compose.runtime.Stable
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.processor.Value

@Stable
class NewWatchAlsoBlockState : BaseContentCardBlockState() {
    override val type: ContentCardBlockType = ContentCardBlockType.WATCH_ALSO
    override val recomposeKey: String = "WatchAlsoBlock"

    @Value
    var title: String = ""

    @Value
    var states: Array<CollectionItemState> = arrayOf()

    @Value
    var isAudio: Boolean = false

    @Value
    var isCollapsed: Boolean = false

    // Equality only considers visibility, loading state and the items
    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is NewWatchAlsoBlockState) return false

        // contentEquals compares the arrays element by element through each item's equals, whereas
        // plain == on arrays would compare references only.
        return isVisible == other.isVisible && isLoading == other.isLoading && states.contentEquals(other.states)
    }

    override fun hashCode(): Int {
        // Mixes in the same three fields as equals, so any two equal blocks always produce the
        // same hash, which hash-based collections rely on.
        var result = 31 + isVisible.hashCode()
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + states.contentHashCode()
        return result
    }
}

/*
 * Holds the state of a COLLECTIONS content-card block: a title and its tiles, which are kept as
 * CollectionsBlockItemState objects in the states array.
 */
package ru.valvonex.models.screen.state.newcontentcard.collections

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.processor.Value

@Immutable
public class CollectionsBlockState : BaseContentCardBlockState() {

    override val type: ContentCardBlockType = ContentCardBlockType.COLLECTIONS

    /**
     * The same string is shared by every instance of this class.
     */
    override val recomposeKey: Any = "CollectionsBlock"

    /**
     * The array starts empty, so a new block lists no tiles until one is assigned.
     */
    @Value
    public var states: Array<CollectionsBlockItemState> = emptyArray()

    @Value
    public var title: String = ""
}

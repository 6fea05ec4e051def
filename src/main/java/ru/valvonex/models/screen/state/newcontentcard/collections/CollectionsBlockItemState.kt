/*
 * Describes one tile of a collections block: an image address, a title and badge text that all
 * start empty, and a collectionId that starts at -1.
 */
package ru.valvonex.models.screen.state.newcontentcard.collections

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Immutable
public class CollectionsBlockItemState : SectionItemScreenState() {

    @Value
    public var imageUrl: String = ""

    @Value
    public var title: String = ""

    @Value
    public var badge: String = ""

    @Value
    public var collectionId: Int = -1
}

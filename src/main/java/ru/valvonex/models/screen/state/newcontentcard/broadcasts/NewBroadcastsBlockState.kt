/*
 * Holds the state of a BROADCAST content-card block: a title, a subtitle and its entries as
 * NewBroadcastItemState objects. Every text field starts empty, and so does the entries array.
 */
package ru.valvonex.models.screen.state.newcontentcard.broadcasts

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.processor.Value

@Immutable
public class NewBroadcastsBlockState : BaseContentCardBlockState() {

    override val type: ContentCardBlockType = ContentCardBlockType.BROADCAST

    /**
     * The same string is shared by every instance of this class.
     */
    override val recomposeKey: Any = "BroadcastsBlock"

    @Value
    public var title: String = ""

    @Value
    public var subtitle: String = ""

    @Value
    public var broadcasts: Array<NewBroadcastItemState> = emptyArray()
}

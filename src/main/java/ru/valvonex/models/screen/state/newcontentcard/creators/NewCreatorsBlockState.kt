/*
 * Holds the state of a CREATORS content-card block. Its only own data is the states array of
 * NewCreatorsBlockItemState entries.
 */
package ru.valvonex.models.screen.state.newcontentcard.creators

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.newcontentcard.BaseContentCardBlockState
import ru.valvonex.models.screen.state.newcontentcard.ContentCardBlockType
import ru.valvonex.processor.Value

@Immutable
public class NewCreatorsBlockState : BaseContentCardBlockState() {

    override val type: ContentCardBlockType = ContentCardBlockType.CREATORS

    /**
     * The same string is shared by every instance of this class.
     */
    override val recomposeKey: Any = "CreatorsBlock"

    /**
     * The array starts empty, so a new block shows no creators until one is assigned.
     */
    @Value
    public var states: Array<NewCreatorsBlockItemState> = emptyArray()
}

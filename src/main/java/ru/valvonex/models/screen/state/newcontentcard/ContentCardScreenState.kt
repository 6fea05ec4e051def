/*
 * State of the whole content card screen: its block states, plus an optional order of block types
 * that stays null until set.
 */
package ru.valvonex.models.screen.state.newcontentcard

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class ContentCardScreenState : ScreenState() {

    @Value
    var blocksOrder: Array<ContentCardBlockType>? = null

    @Value
    var blocks: Array<BaseContentCardBlockState> = arrayOf()

}

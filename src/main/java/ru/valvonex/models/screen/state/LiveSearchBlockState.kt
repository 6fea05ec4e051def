/*
 * Groups live-search horizontal items under a block type, empty and MAIN by default.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.models.LiveSearchBlockType
import ru.valvonex.processor.Value

class LiveSearchBlockState : ScreenState() {

    @Value
    var items = emptyArray<LiveSearchHorizontalItemState>()

    @Value
    var type = LiveSearchBlockType.MAIN
}

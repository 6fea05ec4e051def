/*
 * Holds a stub flag and an initially empty array of search blocks.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.processor.Value

class LiveSearchState : ScreenState() {
    @Value
    var isStubs: Boolean = false

    @Value
    var blocks: Array<LiveSearchBlockState> = arrayOf()
}

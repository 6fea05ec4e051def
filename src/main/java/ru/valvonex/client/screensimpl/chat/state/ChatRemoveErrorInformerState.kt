/*
 * Screen state that carries a single tag string, empty by default and set through its one-argument
 * constructor.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class ChatRemoveErrorInformerState : ScreenState {

    @Value
    @JvmField var tag = ""

    @Suppress("unused")
    constructor() : super()

    constructor(tag: String) : this() {
        this.tag = tag
    }
}

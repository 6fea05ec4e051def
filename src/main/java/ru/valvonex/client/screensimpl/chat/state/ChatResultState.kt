/*
 * Holds a RESULT chat item that wraps a nullable ResultState and a tag. Only the no-argument
 * constructor exists, so both fields are assigned after construction and copy carries them to the
 * clone.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.models.screen.state.ResultState
import ru.valvonex.processor.Value

class ChatResultState : ChatItemState {

    @Value
    @JvmField var resultState: ResultState? = null
    @Value
    @JvmField var uniqueTag = ""

    @Suppress("unused")
    constructor() : super(ChatRecyclerViewType.RESULT)

    override fun copy(): Any = (super.copy() as ChatResultState).apply {
        resultState = this@ChatResultState.resultState
        uniqueTag = this@ChatResultState.uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}

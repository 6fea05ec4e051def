/*
 * Holds one CHANGE_AUTH_DATA chat row: the text typed so far, whether that text is an email (true
 * unless set otherwise) and the tag the row is known by. The full constructor runs the no-arg one
 * for the view type and then sets all three fields. copy() re-assigns them onto the base copy.
 */
package ru.valvonex.client.screensimpl.chat.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatChangeAuthDataState : ChatItemState {
    override fun provideUniqueTag(): String = uniqueTag

    @Value
    @JvmField
    var inputText: String = ""

    @Value
    @JvmField
    var isEmail: Boolean = true

    @Value
    @JvmField
    var uniqueTag: String = ""

    constructor() : super(ChatRecyclerViewType.CHANGE_AUTH_DATA)

    constructor(inputText: String, isEmail: Boolean, uniqueTag: String) : this() {
        this.inputText = inputText
        this.isEmail = isEmail
        this.uniqueTag = uniqueTag
    }

    override fun copy(): Any {
        val newState = super.copy() as ChatChangeAuthDataState
        newState.inputText = inputText
        newState.isEmail = isEmail
        newState.uniqueTag = uniqueTag
        return newState
    }
}

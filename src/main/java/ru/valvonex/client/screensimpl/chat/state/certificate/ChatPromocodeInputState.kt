/*
 * Holds the state of a promocode input chat item as two public, mutable JVM fields, uniqueTag and
 * inputText. copy moves both onto the object returned by the superclass.
 */
package ru.valvonex.client.screensimpl.chat.state.certificate

import kotlin.jvm.JvmField
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

class ChatPromocodeInputState(
    @JvmField @Value var uniqueTag: String,
    @JvmField @Value var inputText: String = "",
) : ChatItemState(ChatRecyclerViewType.PROMOCODE_INPUT) {

    /**
     * Delegates with uniqueTag = "", and inputText keeps its default of "".
     */
    constructor() : this("")

    override fun provideUniqueTag(): String = uniqueTag

    override fun copy(): Any =
        (super.copy() as ChatPromocodeInputState).apply {
            inputText = this@ChatPromocodeInputState.inputText
            uniqueTag = this@ChatPromocodeInputState.uniqueTag
        }
}

/*
 * Holds the state of a PROFILE_INPUT_NAME chat list item: the text typed as a profile name plus
 * the tag that identifies the item. A copy is made by super.copy(), and then both fields are
 * carried over onto it.
 */
package ru.valvonex.client.screensimpl.chat.state.profiles

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatProfileInputNameState() : ChatItemState(ChatRecyclerViewType.PROFILE_INPUT_NAME) {
    @JvmField
    @Value
    var inputText: String = ""

    @JvmField
    @Value
    var uniqueTag: String = ""

    /**
     * A null name starts the input empty.
     */
    constructor(uniqueTag: String, name: String? = null) : this() {
        this.uniqueTag = uniqueTag
        this.inputText = name ?: ""
    }

    override fun copy(): Any =
        super.copy().also {
            (it as ChatProfileInputNameState).apply {
                this.inputText = this@ChatProfileInputNameState.inputText
                this.uniqueTag = this@ChatProfileInputNameState.uniqueTag
            }
        }

    override fun provideUniqueTag(): String = uniqueTag
}

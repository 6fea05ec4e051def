/*
 * Holds the text of a chat item of type SWITCH_TO_SMS, with uniqueTag as its identity; copy()
 * writes both fields onto the object from super.copy().
 */
package ru.valvonex.client.screensimpl.chat.state

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatSwitchToSmsState() : ChatItemState(
    viewType = ChatRecyclerViewType.SWITCH_TO_SMS,
) {

    @Value
    @JvmField
    var text: String = ""

    @Value
    @JvmField
    var uniqueTag: String = ""

    /**
     * Both arguments are required; the no-argument constructor leaves them empty.
     */
    constructor(
        text: String,
        uniqueTag: String,
    ) : this() {
        this.text = text
        this.uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String {
        return uniqueTag
    }

    override fun copy(): Any {
        val copy = super.copy() as ChatSwitchToSmsState
        copy.text = text
        copy.uniqueTag = uniqueTag
        return copy
    }
}

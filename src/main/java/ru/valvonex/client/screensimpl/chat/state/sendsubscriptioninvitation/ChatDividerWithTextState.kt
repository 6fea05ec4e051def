/*
 * State of a DIVIDER_WITH_TEXT chat item, holding only the divider's label and the item's tag. The
 * two-argument constructor sets both, and copy() transfers both onto the object from super.copy().
 */
package ru.valvonex.client.screensimpl.chat.state.sendsubscriptioninvitation

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatDividerWithTextState() : ChatItemState(ChatRecyclerViewType.DIVIDER_WITH_TEXT) {
    @JvmField
    @Value
    var uniqueTag: String = ""

    @JvmField
    @Value
    var text: String = ""

    constructor(uniqueTag: String, text: String) : this() {
        this.uniqueTag = uniqueTag
        this.text = text
    }

    override fun copy(): Any =
        super.copy().also {
            (it as ChatDividerWithTextState).apply {
                uniqueTag = this@ChatDividerWithTextState.uniqueTag
                text = this@ChatDividerWithTextState.text
            }
        }

    /**
     * An instance made with the no-argument constructor reports an empty tag here.
     */
    override fun provideUniqueTag(): String = uniqueTag
}

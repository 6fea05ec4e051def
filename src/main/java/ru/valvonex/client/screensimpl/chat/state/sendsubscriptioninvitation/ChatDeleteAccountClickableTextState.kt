/*
 * Describes a DELETE_ACCOUNT_CLICKABLE_TEXT chat item: a plain text, a clickable part, an optional
 * test tag and the item's tag. The secondary constructor fills all four fields, copy() duplicates
 * them onto the object super.copy() returns, and provideUniqueTag() reports uniqueTag.
 */
package ru.valvonex.client.screensimpl.chat.state.sendsubscriptioninvitation

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatDeleteAccountClickableTextState() : ChatItemState(ChatRecyclerViewType.DELETE_ACCOUNT_CLICKABLE_TEXT) {
    @JvmField
    @Value
    var uniqueTag: String = ""

    @JvmField
    @Value
    var text: String = ""

    @JvmField
    @Value
    var clickableText: String = ""

    @JvmField
    @Value
    var testTag: String = ""

    /**
     * testTag defaults to an empty string when callers do not need one.
     */
    constructor(uniqueTag: String, text: String, clickableText: String, testTag: String = "") : this() {
        this.uniqueTag = uniqueTag
        this.text = text
        this.clickableText = clickableText
        this.testTag = testTag
    }

    /**
     * The cast assumes super.copy() returns an instance of this same class; otherwise it throws
     * ClassCastException.
     */
    override fun copy(): Any =
        super.copy().also {
            (it as ChatDeleteAccountClickableTextState).apply {
                uniqueTag = this@ChatDeleteAccountClickableTextState.uniqueTag
                text = this@ChatDeleteAccountClickableTextState.text
                clickableText = this@ChatDeleteAccountClickableTextState.clickableText
                testTag = this@ChatDeleteAccountClickableTextState.testTag
            }
        }

    override fun provideUniqueTag(): String = uniqueTag
}

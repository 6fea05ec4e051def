/*
 * Chat row of type HACKY_DIVIDER whose only own data is a tag. The constructor parameter seeds the
 * property, and copy() carries it over so the duplicate reports the same tag.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value

class ChatHackyDividerState(uniqueTag: String = "") : ChatItemState(ChatRecyclerViewType.HACKY_DIVIDER) {
    @JvmField
    @Value
    var uniqueTag = uniqueTag

    override fun copy(): Any = (super.copy() as ChatHackyDividerState).apply { uniqueTag = this@ChatHackyDividerState.uniqueTag }

    override fun provideUniqueTag(): String = uniqueTag
}

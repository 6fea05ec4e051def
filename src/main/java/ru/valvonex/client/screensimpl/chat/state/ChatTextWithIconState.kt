/*
 * Describes a chat row that shows text with an optional SoleaItem and an optional click event that
 * is built lazily. All fields are public, mutable JVM fields. The secondary constructor fills them
 * in after the no-argument constructor has set the defaults, and copy moves them onto a new
 * instance.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value
import ru.valvonex.uikit.utils.SoleaItem

class ChatTextWithIconState() : ChatItemState(
    viewType = ChatRecyclerViewType.TEXT_WITH_ICON,
) {

    @JvmField @Value var text: String = ""
    @JvmField @Value var uniqueTag: String = ""
    @JvmField var solea: SoleaItem? = null
    @JvmField @Value var onClick: Lazy<ScreenEvent>? = null

    constructor(
        text: String,
        uniqueTag: String,
        soleaItem: SoleaItem? = null,
        onClick: Lazy<ScreenEvent>? = null,
    ) : this() {
        this.text = text
        this.uniqueTag = uniqueTag
        solea = soleaItem
        this.onClick = onClick
    }

    override fun provideUniqueTag() = uniqueTag

    override fun copy(): Any =
        (super.copy() as ChatTextWithIconState).apply {
            text = this@ChatTextWithIconState.text
            // solea and onClick are assigned by reference, so the copy and the source share the
            // same SoleaItem and Lazy objects.
            solea = this@ChatTextWithIconState.solea
            onClick = this@ChatTextWithIconState.onClick
            uniqueTag = this@ChatTextWithIconState.uniqueTag
        }
}

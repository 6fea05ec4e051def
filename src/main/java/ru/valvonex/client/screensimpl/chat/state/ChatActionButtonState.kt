/*
 * Holds the values for one action-button row tied to the ACTION_BUTTON view type. The secondary
 * constructor fills the fields in, copy() reassigns fields onto the parent's copy, and
 * provideUniqueTag returns uniqueTag.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value

class ChatActionButtonState() : ChatItemState(ChatRecyclerViewType.ACTION_BUTTON) {

    @Value
    @JvmField
    var title: String = ""

    @Value
    @JvmField
    var uniqueTag: String = ""

    /**
     * This numeric default and leftIcon's -1 are repeated in the secondary constructor's defaults.
     * Changing one place without the other gives different values depending on which constructor
     * built the state.
     */
    @Value
    @JvmField
    var style: Int = 2132019473

    @Value
    @JvmField
    var leftIcon: Int = -1

    @Value
    @JvmField
    var index: Int = 0

    constructor(
        isEnabled: Boolean = true,
        title: String,
        uniqueTag: String,
        style: Int = 2132019473,
        leftIcon: Int = -1,
        index: Int
    ) : this() {
        this.isEnabled = isEnabled
        this.title = title
        this.uniqueTag = uniqueTag
        this.style = style
        this.leftIcon = leftIcon
        this.index = index
    }

    override fun copy(): Any {
        val copied = super.copy()
        val state = copied as ChatActionButtonState
        state.title = title
        state.style = style
        state.leftIcon = leftIcon
        state.index = index
        state.uniqueTag = uniqueTag
        return copied
    }

    override fun provideUniqueTag(): String = uniqueTag
}

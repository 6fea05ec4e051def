/*
 * Holds the values for one action-button row in the chat list, tied to the ACTION_BUTTON_NEW view
 * type. Values come either from the field defaults or from the secondary constructor. copy()
 * reassigns them onto the instance produced by the parent class, and uniqueTag serves as the
 * item's identity through provideUniqueTag.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value
import ru.valvonex.uikit.utils.SoleaItem

class ChatActionButtonNewState() : ChatItemState(ChatRecyclerViewType.ACTION_BUTTON_NEW) {

    @Value
    @JvmField
    var uniqueTag: String = ""

    @Value
    @JvmField
    var primaryText: String = ""

    @Value
    @JvmField
    var secondaryText: String = ""

    @Value
    @JvmField
    var styleKey: String = "makoto"

    @Value
    @JvmField
    var sizeKey: String = "shinnok"

    @Value
    @JvmField
    var iconModeKey: String = "noicon"

    @Value
    @JvmField
    var textAlignKey: String = "center"

    @Value
    @JvmField
    var soleaItem: SoleaItem = SoleaItem.NOTHING

    @Value
    @JvmField
    var index: Int = 0

    /**
     * isEnabled comes first and has a default, while the later parameters have none. Positional
     * calls must therefore still pass isEnabled, and callers can skip it only by naming the other
     * arguments, e.g. primaryText = "Pay".
     */
    constructor(
        isEnabled: Boolean = true,
        primaryText: String,
        secondaryText: String,
        styleKey: String,
        sizeKey: String,
        iconModeKey: String,
        textAlignKey: String,
        soleaItem: SoleaItem,
        index: Int,
        uniqueTag: String
    ) : this() {
        this.isEnabled = isEnabled
        this.primaryText = primaryText
        this.secondaryText = secondaryText
        this.styleKey = styleKey
        this.sizeKey = sizeKey
        this.iconModeKey = iconModeKey
        this.textAlignKey = textAlignKey
        this.soleaItem = soleaItem
        this.index = index
        this.uniqueTag = uniqueTag
    }

    override fun copy(): Any {
        // This relies on super.copy() returning a ChatActionButtonNewState; any other type makes
        // the cast below throw ClassCastException.
        val copied = super.copy()
        val state = copied as ChatActionButtonNewState
        state.isEnabled = isEnabled
        state.primaryText = primaryText
        state.secondaryText = secondaryText
        state.styleKey = styleKey
        state.sizeKey = sizeKey
        state.iconModeKey = iconModeKey
        state.textAlignKey = textAlignKey
        state.soleaItem = soleaItem
        state.index = index
        state.uniqueTag = uniqueTag
        return copied
    }

    override fun provideUniqueTag(): String = uniqueTag
}

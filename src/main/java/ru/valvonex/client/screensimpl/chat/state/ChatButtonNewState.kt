/*
 * Holds the data for one BUTTON_NEW chat row: the action it fires, its tag, style, size, icon-mode
 * and text-align keys, a SoleaItem and optional secondary text. Both constructors pass through the
 * no-arg one, which hands the view type to the base state. The full constructor then overwrites
 * every field, including the inherited isEnabled. copy() starts from the base copy and re-assigns
 * each of these fields onto it.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.client.R

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value
import ru.valvonex.uikit.utils.SoleaItem

@StabilityInferred(parameters = 0)
class ChatButtonNewState : ChatItemState {
    /**
     * Reads the field at call time, so a tag assigned after construction is the one callers get.
     */
    override fun provideUniqueTag(): String = uniqueTag

    @Value
    @JvmField
    var action: ButtonNewAction? = null

    @Value
    @JvmField
    var uniqueTag: String = ""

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
    var secondaryText: String? = null

    /**
     * Each constant carries a string resource id for its label. titleText is a var on an enum
     * constant, which is one shared instance, so a value set on it is seen by every state holding
     * that constant. The two UPSALE constants are given 0 and null.
     */
    enum class ButtonNewAction(@StringRes val title: Int, var titleText: String? = null) {
        DELETE(R.string.delete),
        CANCEL(R.string.cancel),
        GO_TO_NOTIFICATIONS_SETTINGS(R.string.go_to_notifications_settings),
        NOT_NOW(R.string.chat_button_new_state_not_now),
        UPSALE_SUBSCRIPTION_FROM_TRIAL_PRIMARY_BUTTON(0, null),
        UPSALE_SUBSCRIPTION_FROM_TRIAL_OTHER_BUTTON(0, null);

        companion object;
    }

    constructor() : super(ChatRecyclerViewType.BUTTON_NEW)

    /**
     * The defaults repeat the field initializers, so an omitted argument leaves the same value a
     * no-arg instance has.
     */
    constructor(
            buttonAction: ButtonNewAction,
            uniqueTag: String,
            styleKey: String = "makoto",
            sizeKey: String = "shinnok",
            iconModeKey: String = "noicon",
            textAlignKey: String = "center",
            isEnabled: Boolean = true,
            soleaItem: SoleaItem = SoleaItem.NOTHING,
            secondaryText: String? = null
    ) : this() {
        this.isEnabled = isEnabled
        this.action = buttonAction
        this.uniqueTag = uniqueTag
        this.styleKey = styleKey
        this.sizeKey = sizeKey
        this.iconModeKey = iconModeKey
        this.textAlignKey = textAlignKey
        this.soleaItem = soleaItem
        this.secondaryText = secondaryText
    }

    /**
     * The cast holds only if the base copy returns an instance of this class.
     */
    override fun copy(): Any {
        val newState = super.copy() as ChatButtonNewState
        newState.isEnabled = isEnabled
        newState.action = action
        newState.uniqueTag = uniqueTag
        newState.styleKey = styleKey
        newState.sizeKey = sizeKey
        newState.iconModeKey = iconModeKey
        newState.textAlignKey = textAlignKey
        newState.soleaItem = soleaItem
        newState.secondaryText = secondaryText
        return newState
    }
}

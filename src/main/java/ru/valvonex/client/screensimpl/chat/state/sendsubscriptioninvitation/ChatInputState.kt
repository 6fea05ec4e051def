/*
 * State of an INPUT chat item: a text field with a placeholder and an optional phone mask, a
 * button with its caption, test tags for both, an Action naming what the item is for, and a flag
 * with an accompanying text stored for enabling the button by the input. The constructor takes the
 * required fields first and defaults the rest. copy() carries every field over onto the object
 * super.copy() returns, and provideUniqueTag() reports uniqueTag.
 */
package ru.valvonex.client.screensimpl.chat.state.sendsubscriptioninvitation

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatInputState() : ChatItemState(ChatRecyclerViewType.INPUT) {
    @JvmField
    @Value
    var uniqueTag: String = ""

    @JvmField
    @Value
    var placeholder: String = ""

    @JvmField
    @Value
    var input: String = ""

    @JvmField
    @Value
    var buttonCaption: String = ""

    @JvmField
    @Value
    var inputTestTag: String = ""

    @JvmField
    @Value
    var buttonTestTag: String = ""

    /**
     * Stored and copied as is; nothing in this class reads it or ties it to
     * isNeedCheckButtonEnablingByInput.
     */
    @JvmField
    @Value
    var buttonEnablingByInputConditionText: String = ""

    @JvmField
    @Value
    var action: Action = Action.DEFAULT

    @JvmField
    @Value
    var usePhoneMask: Boolean = false

    @JvmField
    @Value
    var isNeedCheckButtonEnablingByInput: Boolean = false

    /**
     * Only uniqueTag, placeholder, buttonCaption and usePhoneMask are required. For example,
     * ChatInputState("tag", "Email", "Next", false) gets an empty input and empty test tags, no
     * enabling check and Action.DEFAULT.
     */
    constructor(
        uniqueTag: String,
        placeholder: String,
        buttonCaption: String,
        usePhoneMask: Boolean,
        input: String = "",
        inputTestTag: String = "",
        buttonTestTag: String = "",
        isNeedCheckButtonEnablingByInput: Boolean = false,
        buttonEnablingByInputConditionText: String = "",
        action: Action = Action.DEFAULT,
    ) : this() {
        this.uniqueTag = uniqueTag
        this.placeholder = placeholder
        this.input = input
        this.buttonCaption = buttonCaption
        this.usePhoneMask = usePhoneMask
        this.inputTestTag = inputTestTag
        this.buttonTestTag = buttonTestTag
        this.isNeedCheckButtonEnablingByInput = isNeedCheckButtonEnablingByInput
        this.buttonEnablingByInputConditionText = buttonEnablingByInputConditionText
        this.action = action
    }

    /**
     * Every one of the ten fields is assigned here, so a field added later and not listed keeps
     * whatever value super.copy() produced.
     */
    override fun copy(): Any =
        super.copy().also {
            (it as ChatInputState).apply {
                uniqueTag = this@ChatInputState.uniqueTag
                placeholder = this@ChatInputState.placeholder
                input = this@ChatInputState.input
                inputTestTag = this@ChatInputState.inputTestTag
                buttonTestTag = this@ChatInputState.buttonTestTag
                buttonCaption = this@ChatInputState.buttonCaption
                usePhoneMask = this@ChatInputState.usePhoneMask
                isNeedCheckButtonEnablingByInput = this@ChatInputState.isNeedCheckButtonEnablingByInput
                buttonEnablingByInputConditionText = this@ChatInputState.buttonEnablingByInputConditionText
                action = this@ChatInputState.action
            }
        }

    override fun provideUniqueTag(): String = uniqueTag

    enum class Action {
        DEFAULT,            //обычный инпут
        ACCOUNT_DELETE_DELETION_CONTINUE,
        ACCOUNT_DELETE_SEND_EMAIL_CONTINUE,
    }
}

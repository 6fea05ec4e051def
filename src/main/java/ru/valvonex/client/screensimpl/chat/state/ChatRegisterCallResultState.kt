/*
 * Holds the state of a REGISTER_CALL_RESULT chat item: a phone number, a button action and the tag
 * that provideUniqueTag returns. The full constructor delegates to the no-argument one so the view
 * type is fixed before the fields are set.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value

class ChatRegisterCallResultState : ChatItemState {

    @Value
    @JvmField var phoneNumber = ""
    @Value
    @JvmField var buttonAction: ChatButtonState.ButtonAction? = null
    @Value
    @JvmField var uniqueTag = ""

    constructor() : super(ChatRecyclerViewType.REGISTER_CALL_RESULT)

    constructor(
        phoneNumber: String,
        buttonAction: ChatButtonState.ButtonAction,
        uniqueTag: String,
    ) : this() {
        this.phoneNumber = phoneNumber
        this.buttonAction = buttonAction
        this.uniqueTag = uniqueTag
    }

    /**
     * This starts from the parent's copy, which must be an instance of this class or the cast
     * throws, and then carries all three fields over to it.
     */
    override fun copy(): Any = (super.copy() as ChatRegisterCallResultState).apply {
        phoneNumber = this@ChatRegisterCallResultState.phoneNumber
        buttonAction = this@ChatRegisterCallResultState.buttonAction
        uniqueTag = this@ChatRegisterCallResultState.uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}

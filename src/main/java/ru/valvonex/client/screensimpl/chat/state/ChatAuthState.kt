/*
 * Holds the input row of type AUTH: the typed text, a placeholder string resource id, which kind
 * of identifier is accepted, and whether a phone mask applies. The secondary constructor sets
 * these values, copy() reassigns fields onto the parent's copy, and provideUniqueTag returns
 * uniqueTag.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.R
import ru.valvonex.processor.Value

class ChatAuthState() : ChatItemState(ChatRecyclerViewType.AUTH) {

    @Value
    @JvmField
    var inputText: String = ""

    @Value
    @JvmField
    var authType: AuthType = AuthType.ALL

    @Value
    @JvmField
    var placeHolderText: Int = R.string.chat_auth_state_place_holder_text

    @Value
    @JvmField
    var uniqueTag: String = ""

    @Value
    @JvmField
    var usePhoneMask: Boolean = false

    /**
     * uniqueTag comes last and has no default, so callers who rely on the defaults in between must
     * name it. For example, ChatAuthState(inputText = "123", uniqueTag = "auth") keeps the default
     * placeholder, AuthType.ALL and no phone mask.
     */
    constructor(
        inputText: String,
        placeHolderText: Int = R.string.chat_auth_state_place_holder_text,
        authType: AuthType = AuthType.ALL,
        usePhoneMask: Boolean = false,
        uniqueTag: String
    ) : this() {
        this.inputText = inputText
        this.uniqueTag = uniqueTag
        this.authType = authType
        this.placeHolderText = placeHolderText
        this.usePhoneMask = usePhoneMask
    }

    override fun copy(): Any {
        val copied = super.copy()
        val state = copied as ChatAuthState
        state.inputText = inputText
        state.authType = authType
        state.placeHolderText = placeHolderText
        state.uniqueTag = uniqueTag
        return copied
    }

    override fun provideUniqueTag(): String = uniqueTag

    enum class AuthType {
        ALL,
        ONLY_EMAIL,
        ONLY_PHONE
    }
}

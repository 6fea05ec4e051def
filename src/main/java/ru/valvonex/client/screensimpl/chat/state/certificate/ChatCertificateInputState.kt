/*
 * Chat list item for entering certificate text; it keeps the typed text, a hidden flag and the
 * identifying tag, all public and mutable through @JvmField.
 */
package ru.valvonex.client.screensimpl.chat.state.certificate

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.processor.Value

class ChatCertificateInputState() : ChatItemState(viewType = ChatRecyclerViewType.CERTIFICATE_INPUT) {
    @Value
    @JvmField
    var inputText: String = ""
    @Value
    @JvmField
    var uniqueTag: String = ""
    @Value
    @JvmField
    var isHidden: Boolean = false

    /**
     * Only uniqueTag is required; text defaults to empty and isHidden to false, the same as the
     * field defaults, so ChatCertificateInputState(tag) matches a no-arg state apart from the tag.
     */
    constructor(
        uniqueTag: String,
        inputText: String = "",
        isHidden: Boolean = false
    ) : this() {
        this.inputText = inputText
        this.uniqueTag = uniqueTag
        this.isHidden = isHidden
    }

    override fun copy(): Any = super.copy().also { copied ->
        val state = copied as ChatCertificateInputState
        state.inputText = inputText
        state.isHidden = isHidden
        state.uniqueTag = uniqueTag
    }

    override fun provideUniqueTag(): String = uniqueTag
}

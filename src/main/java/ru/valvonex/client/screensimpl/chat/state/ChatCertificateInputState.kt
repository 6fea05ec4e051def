/*
 * Holds a certificate input chat item: the typed text, a unique tag and a hidden flag, with the
 * view type set to CERTIFICATE_INPUT by the no-argument constructor.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value

class ChatCertificateInputState : ChatItemState {

    @Value @JvmField var inputText: String = ""
    @Value @JvmField var uniqueTag: String = ""
    @Value @JvmField var isHidden: Boolean = false

    constructor() : super(ChatRecyclerViewType.CERTIFICATE_INPUT)

    override fun provideUniqueTag() = uniqueTag

    constructor(uniqueTag: String, inputText: String = "", isHidden: Boolean = false) : this() {
        this.inputText = inputText
        this.uniqueTag = uniqueTag
        this.isHidden = isHidden
    }

    /**
     * isLoading comes from ChatItemState. For example, isLoading false with isHidden true gives
     * false.
     */
    val isInputEnabled: Boolean
        get() = !isLoading && !isHidden
}

/*
 * Holds a service agreements chat item that carries only its unique tag. The view type comes from
 * ChatServiceAgreementsIconedTextsHolder through the no-argument constructor.
 */
package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField

import ru.valvonex.client.screensimpl.chat.holders.ChatServiceAgreementsIconedTextsHolder
import ru.valvonex.processor.Value

class ChatServiceAgreementsState : ChatItemState {
    @Value @JvmField var uniqueTag: String = ""

    constructor() : super(ChatServiceAgreementsIconedTextsHolder.viewType)

    override fun provideUniqueTag() = uniqueTag

    constructor(uniqueTag: String) : this() {
        this.uniqueTag = uniqueTag
    }

}

package ru.valvonex.client.screensimpl.chat.state

import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * What the chat showcase shows: a title with its tail, an extra line and an icon resource (0 for
 * none). ChatShowcaseLayoutBinding binds it.
 */
class ChatShowcaseState : ScreenState() {

    @JvmField
    @Value
    var title: String? = null

    @JvmField
    @Value
    var titleTail: String? = null

    @JvmField
    @Value
    var extra: String? = null

    @JvmField
    @Value
    var icon: Int = 0
}

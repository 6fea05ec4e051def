/*
 * Holds an error text shown as a chat item; both fields are constructor properties that default to
 * empty, and copy() writes them onto the object from super.copy().
 */
package ru.valvonex.client.screensimpl.chat.state

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChatSimpleErrorState(
    @Value
    @JvmField
    var error: String = "",

    @Value
    @JvmField
    var uniqueTag: String = "",
) : ChatItemState(
    viewType = ChatRecyclerViewType.SIMPLE_ERROR
) {

    /**
     * Returns uniqueTag as given, empty when the default was kept.
     */
    override fun provideUniqueTag(): String {
        return uniqueTag
    }

    override fun copy(): Any {
        val copy = super.copy() as ChatSimpleErrorState
        copy.error = error
        copy.uniqueTag = uniqueTag
        return copy
    }
}

/*
 * Contract for chat item factories: create turns optional input and resources into one
 * ChatItemState.
 */
package ru.valvonex.client.screensimpl.chat.repository.itemsprovider

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

interface ChatItemProvider {
    fun create(wrapper: ResourcesWrapper, input: Any? = null): ChatItemState
}

/*
 * Chat list item state for the found TV plank, holding a title, a device array, a disabled flag
 * and a unique tag, all of which go into each copy.
 */
package ru.valvonex.client.screensimpl.chat.state.mobiletotv

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.models.cast.CastDeviceData
import ru.valvonex.processor.Value

class ChatFoundTvPlankState(
    title: String? = null,
    @Value var devices: Array<CastDeviceData> = emptyArray(),
    @Value var isDisabled: Boolean = false,
    @Value private var uniqueTag: String = "",
) : ChatItemState(
    ChatRecyclerViewType.FOUND_TV_PLANK,
) {

    @Value
    var title: String? = title
        private set

    /**
     * Title can be set here despite its private setter because the copy is the same class, and
     * devices is assigned by reference, so the copy and the original share one array.
     */
    override fun copy() = super.copy().also {
        it as ChatFoundTvPlankState
        it.title = title
        it.isDisabled = isDisabled
        it.devices = devices
        it.uniqueTag = uniqueTag
    }

    override fun provideUniqueTag() = uniqueTag
}

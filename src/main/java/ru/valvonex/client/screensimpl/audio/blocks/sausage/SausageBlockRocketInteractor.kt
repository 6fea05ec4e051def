package ru.valvonex.client.screensimpl.audio.blocks.sausage

import javax.inject.Inject

import ru.valvonex.client.screensimpl.audio.AudioScreenRocketInteractor
import ru.valvonex.client.screensimpl.audio.blocks.BaseRocketInteractor
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class SausageBlockRocketInteractor @Inject constructor(
    audioRocketInteractor: AudioScreenRocketInteractor
) : BaseRocketInteractor<LightCollectionInfo>(audioRocketInteractor) {

    override fun createItem(index: Int, value: Any?): RocketUIElement {
        // The reported position is 1-based, so index 0 becomes 1. A null item or one that is not a
        // LightCollectionInfo throws.
        val item = value as LightCollectionInfo
        return RocketUiFactory.quickLink(index + 1, item.id, item.title)
    }
}

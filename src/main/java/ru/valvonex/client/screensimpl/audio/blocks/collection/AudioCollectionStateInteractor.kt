package ru.valvonex.client.screensimpl.audio.blocks.collection

import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.audio.blocks.BaseStateInteractor
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.screen.state.audio.AudioCollectionBlockState
import ru.valvonex.models.screen.state.audio.BaseAudioBlockState

class AudioCollectionStateInteractor @Inject constructor(
    private val resources: ResourcesWrapper
) : BaseStateInteractor<AudioCollectionBlockState>(
    BasicPageBlockType.AUDIO_COLLECTION
) {
    /**
     * Returns a new state object on every call, for blocks of type AUDIO_COLLECTION.
     */
    override fun stateFactory(): AudioCollectionBlockState = AudioCollectionBlockState()
}

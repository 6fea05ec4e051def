package ru.valvonex.client.screensimpl.audio.blocks.unfinished

import javax.inject.Inject
import ru.valvonex.client.screensimpl.audio.blocks.BaseStateInteractor
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.screen.state.audio.AudioUnfinishedBlockState
import ru.valvonex.models.screen.state.audio.BaseAudioBlockState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Binds the AUDIO_UNFINISHED block type to its state; each stateFactory call returns a fresh
 * AudioUnfinishedBlockState.
 */
class AudioUnfinishedStateInteractor @Inject constructor(
    val strings: StringResourceWrapper
) : BaseStateInteractor<AudioUnfinishedBlockState>(BasicPageBlockType.AUDIO_UNFINISHED) {
    override fun stateFactory() = AudioUnfinishedBlockState()
}

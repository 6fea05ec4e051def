package ru.valvonex.client.screensimpl.audio.blocks.hydra

import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.audio.blocks.BaseStateInteractor
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.screen.state.audio.BaseAudioBlockState
import ru.valvonex.models.screen.state.audio.HydraBlockState

class HydraStateInteractor @Inject constructor(
    val resources: ResourcesWrapper
) : BaseStateInteractor<HydraBlockState>(BasicPageBlockType.HYDRA) {
    /**
     * Each call returns a new HydraBlockState, so no state object is shared between calls.
     */
    override fun stateFactory(): HydraBlockState {
        return HydraBlockState()
    }
}

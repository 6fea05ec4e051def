package ru.valvonex.client.screensimpl.audio.blocks.promo

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.audio.blocks.BaseStateInteractor
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.screen.state.audio.BaseAudioBlockState
import ru.valvonex.models.screen.state.audio.PromoBlockState

class PromoStateInteractor @Inject constructor(
    private val resources: ResourcesWrapper
) : BaseStateInteractor<PromoBlockState>(
    BasicPageBlockType.PROMO
) {

    /**
     * Builds a new PromoBlockState on every call, so calls never share one state instance.
     */
    override fun stateFactory(): PromoBlockState = PromoBlockState()
}

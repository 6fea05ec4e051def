/*
 * Supplies the sausage block's state interactor, which is tied to the SAUSAGE block type through
 * the base class.
 */
package ru.valvonex.client.screensimpl.audio.blocks.sausage

import javax.inject.Inject
import ru.valvonex.client.screensimpl.audio.blocks.BaseStateInteractor
import ru.valvonex.models.papirus.basicpage.BasicPageBlockType
import ru.valvonex.models.screen.state.audio.BaseAudioBlockState
import ru.valvonex.models.screen.state.audio.SausageBlockState

class SausageStateInteractor @Inject constructor() :
    BaseStateInteractor<SausageBlockState>(BasicPageBlockType.SAUSAGE) {
    /**
     * Returns a new default state on each call.
     */
    override fun stateFactory() = SausageBlockState()
}

/*
 * Presenter contract that adds one call for pushing a single block's new state to the presenter.
 */
package ru.valvonex.client.screensimpl.audio

import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.models.screen.state.audio.BaseAudioBlockState

interface AudioPresenterContract : BaseCoroutineScreenPresenter.BasePresenterContract {

    fun updateState(state: BaseAudioBlockState)
}

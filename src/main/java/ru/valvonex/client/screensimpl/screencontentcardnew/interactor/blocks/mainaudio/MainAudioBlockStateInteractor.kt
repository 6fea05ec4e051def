/*
 * Supplies the main audio block's state interactor, passing the content params holder to
 * BaseStateBlockInteractor and exposing a public resources wrapper.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.mainaudio

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.BaseStateBlockInteractor
import ru.valvonex.models.screen.state.newcontentcard.mainaudio.MainAudioBlockState

/**
 * Интерактор для построения стейта главного блока audio-контента.
 * [MainAudioBlockInteractor] зависит от этого класса.
 */
@StabilityInferred(parameters = 0)
class MainAudioBlockStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder,
    val resources: ResourcesWrapper
) : BaseStateBlockInteractor<MainAudioBlockState>(contentParamsHolder) {

    /**
     * Each call returns a new default MainAudioBlockState instance rather than a shared one.
     */
    override fun stateFactory(): MainAudioBlockState = MainAudioBlockState()
}

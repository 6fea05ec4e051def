package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.screen.state.contentcard.main.MainBlockState

/**
 * Presenter-scoped state interactor for the Main block, keyed by PapirusBlockType.Main and reading
 * content parameters from the shared holder.
 */
@BasePresenterScope
class MainStateInteractor @Inject constructor(
    contentParamsHolder: ContentParamsHolder
): BaseStateInteractor<MainBlockState>(
    PapirusBlockType.Main,
    contentParamsHolder) {
}

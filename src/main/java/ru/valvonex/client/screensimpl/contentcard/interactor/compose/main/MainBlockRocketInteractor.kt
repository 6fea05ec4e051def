package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor

/**
 * Presenter-scoped; exposes the shared ContentCardRocketInteractor to main-block code.
 */
@BasePresenterScope
class MainBlockRocketInteractor @Inject constructor(
    val mContentCardRocketInteractor: ContentCardRocketInteractor
) {
}

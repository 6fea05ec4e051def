package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.actions

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor

/**
 * Presenter-scoped wrapper exposing the shared content card rocket interactor to the actions
 * block.
 */
@BasePresenterScope
@StabilityInferred(parameters = 1)
class NewActionsRocketInteractor @Inject constructor(
    val contentCardRocketInteractor: NewContentCardRocketInteractor,
)

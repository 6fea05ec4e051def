/*
 * Declares a presenter-scoped, injectable interactor for the buttons row block whose behaviour
 * comes entirely from BaseStateInteractor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.PapirusBlockType
import ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState

/**
 * It has no constructor dependencies and only hands PapirusBlockType.ButtonsRow to the base as its
 * block type.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
class ButtonsRowStateInteractor @Inject constructor(
) : BaseStateInteractor<ButtonsRowBlockState>(
    PapirusBlockType.ButtonsRow
)

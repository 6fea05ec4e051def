package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor

/**
 * Only exposes its two injected interactors, so they are shared within the presenter scope.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
class ThreeReasonsRocketInteractor @Inject constructor(
    val mDataInteractor: MatchDataInteractor,
    val mContentCardRocketInteractor: ContentCardRocketInteractor,
)

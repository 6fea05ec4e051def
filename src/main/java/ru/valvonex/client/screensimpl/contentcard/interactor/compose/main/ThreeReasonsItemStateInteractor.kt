/*
 * Empty presenter-scoped class that is injectable but has no members.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope

@StabilityInferred(parameters = 0)
@BasePresenterScope
class ThreeReasonsItemStateInteractor @Inject constructor()

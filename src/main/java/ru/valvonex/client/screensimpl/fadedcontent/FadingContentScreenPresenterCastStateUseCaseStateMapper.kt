/*
 * Maps every CastState to a fresh empty ScreenState, ignoring which state arrived, so no state is
 * lost downstream.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.fadedcontent.interactor.CastInteractor.CastState
import ru.valvonex.models.screen.state.ScreenState

internal object FadingContentScreenPresenterCastStateUseCaseStateMapper : Function<CastState, ScreenState> {
  override fun apply(t: CastState): ScreenState = ScreenState()
}

/*
 * Maps every Boolean to a fresh empty ScreenState, ignoring the value.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.models.screen.state.ScreenState

internal object FadingContentScreenPresenterCastButtonVisibilityStateMapper : Function<Boolean, ScreenState> {
  override fun apply(t: Boolean): ScreenState = ScreenState()
}

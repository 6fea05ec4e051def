/*
 * Maps each content-with-product-options emission to a fresh empty ScreenState, discarding the
 * content and its options.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor.ContentWithProductOptionsData
import ru.valvonex.models.screen.state.ScreenState

internal object FadingContentScreenPresenterCastStateMapper : Function<ContentWithProductOptionsData, ScreenState> {
  override fun apply(t: ContentWithProductOptionsData): ScreenState = ScreenState()
}

/*
 * Maps any IviPurchase to a new empty CancelPreorderState, discarding the purchase, so only the
 * fact of the emission reaches downstream.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.fadedcontent.state.CancelPreorderState
import ru.valvonex.models.billing.IviPurchase

internal object FadingContentScreenPresenterCancelPreorderMapper : Function<IviPurchase, CancelPreorderState> {
  override fun apply(t: IviPurchase): CancelPreorderState = CancelPreorderState()
}

/*
 * On every cancel-preorder emission, asks the presenter to request its data again; the state's
 * contents are not read.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.state.CancelPreorderState

internal class FadingContentScreenPresenterCancelPreorderConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<CancelPreorderState> {
  override fun accept(t: CancelPreorderState) {
    presenter.requestData()
  }
}

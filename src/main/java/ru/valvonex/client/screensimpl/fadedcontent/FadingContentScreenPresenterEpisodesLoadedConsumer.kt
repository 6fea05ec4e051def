/*
 * Sets the presenter's all-episodes-loaded flag on any emission, whether true or false.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

internal class FadingContentScreenPresenterEpisodesLoadedConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Boolean> {
  override fun accept(t: Boolean) {
    presenter.mIsAllEpisodesLoaded = true
  }
}

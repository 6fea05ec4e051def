/*
 * Reports a watch-with-ads click to the content rocket interactor with the clicked title, the
 * second button state and false. The button state is null when mButtonsState is null.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.WatchWithAdsContentClickEvent

internal class WatchWithAdsRocketConsumer(private val presenter: FadingContentScreenPresenter) : Consumer<Any> {
    override fun accept(event: Any) {
        presenter.mContentRocketInteractor.onClick(
            presenter.content,
            (event as WatchWithAdsContentClickEvent).title,
            presenter.mButtonsState?.secondButtonState,
            false
        )
    }
}

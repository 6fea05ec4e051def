/*
 * Reports a click on the trailer expand control to the content background rocket interactor for
 * the current content. It passes false, where the expanded-trailer consumer passes true.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.ExpandTrailerClickEvent

internal class ExpandTrailerClickConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Any> {

    override fun accept(eventAny: Any) {
        eventAny as ExpandTrailerClickEvent

        //Обрабатываем клик
        presenter.mContentBackgroundRocketInteractor.click(presenter.content, false)
    }
}

/*
 * Reports an expanded-trailer event to the content background rocket interactor for the current
 * content with the flag set to true. This is the counterpart of the expand-click consumer's false.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.ExpandedTrailerEvent

internal class ExpandedTrailerConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Any> {

    override fun accept(eventAny: Any) {
        eventAny as ExpandedTrailerEvent

        //Увеличение трейлера считаем кликом.
        presenter.mContentBackgroundRocketInteractor.click(presenter.content, true)
    }
}

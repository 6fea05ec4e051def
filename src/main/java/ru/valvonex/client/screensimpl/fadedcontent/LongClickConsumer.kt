/*
 * Handles a long click on a collection item. It looks up the content at the clicked position in
 * the presenter's recommendation contents. When the wrapped result reports a value, it asks the
 * presenter to start the long-click screen for a result. A popup runnable and a result callback
 * each receive that content and the event.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.tools.Optional
import ru.valvonex.utils.CollectionUtils

internal class LongClickConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        val event = t as CollectionItemLongClickEvent
        val content =
            Optional.of(CollectionUtils.get(event.position, presenter.mRecommendationRequestInteractor.mContents))

        // If the lookup gives no value, nothing is started and the click is dropped.
        if (content.isPresent) {
            presenter.startForResult(
                ScreenResultKeys.LONG_CLICK,
                LongClickPopupRunnable(presenter, content, event),
                LongClickResultCallback(presenter, content, event)
            )
        }
    }
}

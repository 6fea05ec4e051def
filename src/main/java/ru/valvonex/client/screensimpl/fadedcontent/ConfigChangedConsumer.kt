/*
 * On a configuration change, sets the persons section impression interactor's visibility flag to
 * true. The event carries no data and is only cast.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screens.event.ConfigChangedEvent

internal class ConfigChangedConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Any> {

    override fun accept(eventAny: Any) {
        eventAny as ConfigChangedEvent
        presenter.mPersonsSectionImpressionInteractor.mVisibility = true
    }
}

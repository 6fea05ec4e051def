package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.fadedcontent.event.AdditionalButtonsVisibleEvent
import ru.valvonex.models.screen.initdata.ContentScreenInitData

/**
 * Дополняет событие признаками того, добавлен ли контент в избранное
 * и оформлена ли подписка на новые серии.
 */
internal class AdditionalButtonsVisibleMapper(
    private val presenter: FadingContentScreenPresenter,
) : Function<Any, Any> {

    /**
     * The flags are copied from init data onto the same event object, which is then returned.
     */
    override fun apply(eventAny: Any): Any {
        val event = eventAny as AdditionalButtonsVisibleEvent
        event.isAddToFavourite = (presenter.mInitData as ContentScreenInitData).isInFavourite
        event.isSubscribeToNewSeries = (presenter.mInitData as ContentScreenInitData).isSubscribedOnNewSeries

        return event
    }
}

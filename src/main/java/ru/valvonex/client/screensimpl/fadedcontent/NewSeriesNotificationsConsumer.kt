/*
 * Handles a click on the upcoming-series button. It either opens the system notification settings
 * or subscribes the content through the presenter.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.UpcomingSeriesClickEvent
import ru.valvonex.models.screen.initdata.ContentScreenInitData

internal class NewSeriesNotificationsConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Any> {

    override fun accept(eventAny: Any) {
        eventAny as UpcomingSeriesClickEvent
        // Settings open only when pushes are disallowed and the content is not yet subscribed. For
        // example, isPushAllowed false with isSubscribedOnNewSeries true takes the else branch.
        if (!presenter.mNotificationsController.isPushAllowed &&
            !(presenter.mInitData as ContentScreenInitData).isSubscribedOnNewSeries) {

            presenter.mIsNotificationsSettingsScreenOpened = true
            presenter.mIntentStarter.openNotificationsSettings()
        } else {
            presenter.subscribeOnNewSeries()
        }
    }
}

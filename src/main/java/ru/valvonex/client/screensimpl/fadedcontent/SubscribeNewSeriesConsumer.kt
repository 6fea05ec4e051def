/*
 * Handles a new-series subscription click for analytics. It marks on the presenter that the
 * subscription state changed. It then sends a rocket click for the notify button, built from the
 * content and its current subscription flag. The click carries monetization details from the
 * content's paid types, the content page and the additional-buttons section. For content flagged
 * isFutureFake, it also sends a section impression that shows only the upcoming button.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.event.UpcomingSeriesClickEvent
import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.AdditionalButtonsRocketInteractor
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.ContentScreenInitData
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

internal class SubscribeNewSeriesConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Any> {

    override fun accept(eventAny: Any) {
        val event = eventAny as UpcomingSeriesClickEvent
        presenter.mIsSubscribedOnNewSeriesChanged = true

        val rocketInteractor = presenter.mAdditionalButtonsRocketInteractor
        val content: IContent = presenter.content
        // The flag is read from init data at click time, and this consumer only reads it. Whether
        // it is the state before or after the click depends on when init data gets updated.
        val isSubscribe = (presenter.mInitData as ContentScreenInitData).isSubscribedOnNewSeries
        val notifyButton: RocketUIElement = rocketInteractor.getNotifyButton(content, isSubscribe)
        val details: RocketBaseEvent.Details = RocketDetailsCreator.createMonetization(content.contentPaidTypes)
        rocketInteractor.mRocket.click(notifyButton, details,
            rocketInteractor.mRocketContentPage.getPage(content),
            RocketUiFactory.create(UIType.additional_buttons))

        //Для безконтентной детальки надо еще отправлять impression.
        if (presenter.content.isFutureFake) {
            // The impression lists only the upcoming button as visible, with favourite and
            // download off, and again reads the subscription flag from init data.
            presenter.mAdditionalButtonsRocketInteractor.sectionImpression(
                presenter.content,
                AdditionalButtonsRocketInteractor.Parameters(
                    isFavouriteVisible = false,
                    isDownloadVisible = false,
                    isUpcomingVisible = true,
                    isAddToFavourite = false,
                    isSubscribeToNewSeries = (presenter.mInitData as ContentScreenInitData).isSubscribedOnNewSeries,
                ))
        }

    }
}

/*
 * Records a click on the add-to-favourites button through the additional-buttons interactor's
 * mRocket. The page and event details come from the presenter's mRocketContentPage, and the
 * collection is additional_buttons.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket.AdditionalButtonsRocketInteractor
import ru.valvonex.models.screen.initdata.ContentScreenInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

internal class WatchLaterRocketConsumer(private val presenter: FadingContentScreenPresenter ) : Consumer<Any> {
    override fun accept(event: Any) {
        val interactor = presenter.mAdditionalButtonsRocketInteractor
        val content = presenter.content
        // The button state sent is whatever isInFavourite holds when this runs. Whether that is
        // the old or new state depends on whether this runs before or after
        // WatchLaterStateConsumer.
        val inFavourite = (presenter.mInitData as ContentScreenInitData).isInFavourite
        val title = interactor.mResourceWrapper.getString(2131954954)
        // The element is placed at FIRST_BUTTON_POS within the additional_buttons collection
        // passed below.
        val element = RocketUiFactory.addToFavoritesButton(
            AdditionalButtonsRocketInteractor.FIRST_BUTTON_POS,
            title,
            inFavourite
        )
        val eventDetails = presenter.mRocketContentPage.getEventDetails(content)
        interactor.mRocket.click(
            element,
            eventDetails,
            presenter.mRocketContentPage.getPage(content),
            RocketUiFactory.create(UIType.additional_buttons)
        )
    }
}

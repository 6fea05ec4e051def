/*
 * Reports an impression of the additional-buttons section to Rocket. sectionImpression turns a
 * Parameters snapshot into button elements and sends them with the page and event details from
 * RocketContentPage. Button slots are fixed. sectionImpression stores the download flag that
 * getNotifyButton reads, so calling getNotifyButton first sees false.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.fadedcontent.RocketContentPage
import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

class AdditionalButtonsRocketInteractor @Inject
constructor(val mRocket: Rocket,
            val mResourceWrapper: StringResourceWrapper,
            val mRocketContentPage: RocketContentPage) {

    var mIsDownloadVisible: Boolean = false

    class Parameters(val isFavouriteVisible: Boolean,
                     val isDownloadVisible: Boolean,
                     val isUpcomingVisible: Boolean,
                     val isAddToFavourite: Boolean,
                     val isSubscribeToNewSeries: Boolean,
                     val uiPosition: Int = 0)

    fun getNotifyButton(content: IContent, isSubscribeToNewSeries: Boolean): RocketUIElement {
        /**
         * Example: without isFutureFake and with download shown, notify takes slot 3, after
         * favourites at 1 and download at 2; without download it takes 2; with isFutureFake it
         * takes 1.
         */
        val rocketPosition =
                if (content.isFutureFake) { FIRST_BUTTON_POS
                } else if (mIsDownloadVisible) { THIRD_BUTTON_POS
                } else { SECOND_BUTTON_POS }

        /**
         * Four string resources cover the combinations of isFutureFake and subscription state.
         */
        val title =
                if (content.isFutureFake) {
                    if (isSubscribeToNewSeries) mResourceWrapper.getString(2131953767)
                    else mResourceWrapper.getString(2131954415)
                } else {
                    if (isSubscribeToNewSeries) mResourceWrapper.getString(2131953766)
                    else mResourceWrapper.getString(2131953809)
                }

        return RocketUiFactory.notifyButton(rocketPosition, title, isSubscribeToNewSeries)
    }

    fun sectionImpression(content: IContent, parameters: Parameters) {
        // Stored first because getNotifyButton, called below, reads this field rather than the
        // parameters.
        mIsDownloadVisible = parameters.isDownloadVisible

        val isShowNotification = parameters.isUpcomingVisible
        val isFavoriteVisible = parameters.isFavouriteVisible
        val isDownloadButtonVisible = mIsDownloadVisible

        val buttonElements = ArrayList<RocketUIElement>()
        if (isFavoriteVisible) {
            val title = mResourceWrapper.getString(2131954954)
            val element = RocketUiFactory.addToFavoritesButton(FIRST_BUTTON_POS, title, parameters.isAddToFavourite)
            buttonElements.add(element)
        }

        if (isDownloadButtonVisible) {
            val title = mResourceWrapper.getString(R.string.additional_buttons_rocket_title)
            val element = RocketUiFactory.downloadButton(SECOND_BUTTON_POS, title)
            buttonElements.add(element)
        }

        // Slots are not packed: with favourites hidden and download shown, download stays at 2 and
        // notify goes to 3.
        if (isShowNotification) {
            val element = getNotifyButton(content, parameters.isSubscribeToNewSeries)
            buttonElements.add(element)
        }

        val uiPosition = parameters.uiPosition
        // A uiPosition of 0, the default, uses the generic additional_buttons element; any other
        // value goes to additionalButtons.
        val section =
                if (uiPosition == 0) RocketUiFactory.create(UIType.additional_buttons)
                else RocketUiFactory.additionalButtons(uiPosition)

        // Order is favourites, download, notify, with hidden buttons left out; an empty array is
        // still sent when none are visible.
        val nestedContent = buttonElements.toTypedArray()
        val eventDetails = mRocketContentPage.getEventDetails(content)
        val page = mRocketContentPage.getPage(content)
        mRocket.sectionImpression(section, nestedContent, eventDetails, page)
    }

    companion object {
        const val FIRST_BUTTON_POS = 1
        const val SECOND_BUTTON_POS = 2
        const val THIRD_BUTTON_POS = 3
    }
}

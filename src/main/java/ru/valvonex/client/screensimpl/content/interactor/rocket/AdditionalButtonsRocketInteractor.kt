/*
 * Reports clicks and section impressions for the content screen's additional buttons (watch later,
 * download, notify) to Rocket analytics. Each event carries a RocketUiFactory button element at a
 * 1-based position, the content's event details and page from RocketContentPage, and the section
 * element from getSectionImpression. sectionImpression records whether download is visible, and
 * getNotifyButton later uses that to place the notify button. A notify click therefore reports the
 * position set by the last impression.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.screensimpl.content.RocketContentPage
import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screencontent.R
import ru.valvonex.tools.StringResourceWrapper

class AdditionalButtonsRocketInteractor @Inject constructor(
        private val mRocket: Rocket,
        private val mResourceWrapper: StringResourceWrapper,
        private val mRocketContentPage: RocketContentPage
) {

    /**
     * Set only by sectionImpression; until then it is false, so the notify button of content that
     * is not future-fake falls to position 2.
     */
    private var mIsDownloadVisible = false

    /**
     * The download button is always reported at position 2 with its localized label.
     */
    fun clickDownloadButton(content: IContent, uiPosition: Int) {
        mRocket.click(
                RocketUiFactory.downloadButton(SECOND_BUTTON_POS, mResourceWrapper.getString(R.string.download)),
                mRocketContentPage.getEventDetails(content),
                mRocketContentPage.getPage(content),
                getSectionImpression(uiPosition)
        )
    }

    /**
     * isAdd is passed unchanged to the favourites element, which is always reported at position 1.
     */
    fun clickFavouriteButton(
            content: IContent,
            isAdd: Boolean,
            uiPosition: Int = 0) {
        mRocket.click(
                RocketUiFactory.addToFavoritesButton(
                        FIRST_BUTTON_POS,
                        mResourceWrapper.getString(R.string.watch_later),
                        isAdd
                ),
                mRocketContentPage.getEventDetails(content),
                mRocketContentPage.getPage(content),
                getSectionImpression(uiPosition)
        )
    }

    fun clickNotifyButton(
            content: IContent,
            isTurnOn: Boolean,
            uiPosition: Int = 0) {
        mRocket.click(
                getNotifyButton(content, isTurnOn),
                mRocketContentPage.getEventDetails(content),
                mRocketContentPage.getPage(content),
                getSectionImpression(uiPosition)
        )
    }

    /**
     * Future-fake content puts the notify button at position 1 with admission texts. Other content
     * puts it at 3 when download is visible and at 2 otherwise, with series texts. Example:
     * regular content with download shown gives position 3.
     */
    private fun getNotifyButton(content: IContent, turnNotify: Boolean): RocketUIElement {
        val pos: Int
        pos = when {
            !content.isFutureFake() -> if (mIsDownloadVisible) THIRD_BUTTON_POS else SECOND_BUTTON_POS
            else -> FIRST_BUTTON_POS
        }

        return when {
            content.isFutureFake() -> {
                // turnNotify true selects the not_ string, false selects the plain one; the same
                // flag goes to the element.
                val textId = if (turnNotify) R.string.not_report_admission else R.string.report_admission
                RocketUiFactory.notifyButton(pos, mResourceWrapper.getString(textId), turnNotify)
            }

            else -> {
                val textId = if (turnNotify) R.string.not_notify else R.string.notify_about_series
                RocketUiFactory.notifyButton(pos, mResourceWrapper.getString(textId), turnNotify)
            }
        }
    }

    /**
     * Position 0 uses the section element without a position (-1, the element's "none").
     */
    private fun getSectionImpression(uiPosition: Int): RocketUIElement {
        return when (uiPosition) {
            0 -> RocketUiFactory.additionalButtons(-1)
            else -> RocketUiFactory.additionalButtons(uiPosition)
        }
    }

    fun sectionImpression(
            content: IContent, parameters: Parameters
    ) {
        // Stored before the elements are built, so later notify clicks use the same position as
        // this impression.
        mIsDownloadVisible = parameters.isDownloadVisible
        // Elements are added in the order favourite, download, notify, each only when its flag is
        // set; an empty array is still sent.
        val impressionElements = ArrayList<RocketUIElement>()

        if (parameters.isFavouriteVisible) {
            val addToFavorites = RocketUiFactory.addToFavoritesButton(FIRST_BUTTON_POS, mResourceWrapper.getString(R.string.watch_later), parameters.isAddToFavourite)
            impressionElements.add(addToFavorites)
        }

        if (parameters.isDownloadVisible) {
            val download = RocketUiFactory.downloadButton(SECOND_BUTTON_POS, mResourceWrapper.getString(R.string.download))
            impressionElements.add(download)
        }

        if (parameters.isUpcomingVisible) {
            impressionElements.add(getNotifyButton(content, parameters.isSubscribeToNewSeries))
        }

        mRocket.sectionImpression(
                getSectionImpression(parameters.uiPosition),
                impressionElements.toTypedArray(),
                mRocketContentPage.getEventDetails(content),
                mRocketContentPage.getPage(content)
        )
    }

    /**
     * Holds the visibility flags of the three buttons, their current states, and the section's UI
     * position, where 0 means no position.
     */
    class Parameters(
            val isFavouriteVisible: Boolean,
            val isDownloadVisible: Boolean,
            val isUpcomingVisible: Boolean,
            val isAddToFavourite: Boolean,
            val isSubscribeToNewSeries: Boolean,
            val uiPosition: Int = 0
    )

    /**
     * 1-based positions reported for the buttons.
     */
    companion object {
        const val FIRST_BUTTON_POS = 1
        const val SECOND_BUTTON_POS = 2
        const val THIRD_BUTTON_POS = 3
    }
}

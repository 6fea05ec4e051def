/*
 * Sends price-selection analytics through Rocket: one impression of the whole block of quality
 * price buttons, and one event per button click. The page element is built from uiTitle, which has
 * to be set before the screen's impression. While uiTitle is blank, the screen reports that it
 * must wait for data. trackPage and trackClick both build buttons through
 * getContentPriceButtonUiId, so a button's impression and its click carry the same id.
 */
package ru.valvonex.client.screensimpl.screenchoosechontentquality.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.screen.state.choosecontentquality.QualityOption
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

class ChooseContentQualityRocketInteractor @Inject constructor(
    val rocket: Rocket
) : BaseScreenRocketInteractor<ChooseContentQualityInitData>(rocket) {

    /**
     * Empty until set; it stays empty until the screen's title is known.
     */
    var uiTitle = ""

    override fun shouldWaitForDataBeforeImpression(): Boolean {
        // Blank covers both the empty initial value and a whitespace-only title.
        return uiTitle.isBlank()
    }

    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.priceSelectionPage(uiTitle)
    }

    /**
     * Reports the price buttons block. Each raw option is paired with its displayed option, EST
     * first, then TVOD; positions are 1-based over the whole list.
     */
    fun trackPage(options: List<Pair<PurchaseOption, QualityOption>>) {
        // With three pairs, the buttons get positions 1, 2 and 3 in list order. Each id pairs the
        // raw option's quality with the shown option's paid type name.
        val buttons = options.mapIndexed { index, (option, shown) ->
            RocketUiFactory.contentPriceButton(
                index + 1,
                getContentPriceButtonUiId(option, shown.type.paidTypeName),
                shown.title
            )
        }.toTypedArray()
        // Reported under the current page with no extra details, so all buttons arrive in a single
        // event.
        rocket.sectionImpression(
            RocketUiFactory.priceSelection(PRICE_SELECTION_UI_ID),
            buttons,
            RocketBaseEvent.Details.EMPTY,
            getPage()
        )
    }

    /**
     * Reports a click on one price button at its 1-based position in the combined list.
     */
    fun trackClick(position: Int, option: PurchaseOption, paidTypeName: String, title: String) {
        // The parents go from the page to the price block; one position and paid type for a button
        // give it the same element here as in trackPage.
        rocket.click(
            RocketUiFactory.contentPriceButton(
                position,
                getContentPriceButtonUiId(option, paidTypeName),
                title
            ),
            getPage(),
            RocketUiFactory.priceSelection(PRICE_SELECTION_UI_ID)
        )
    }

    companion object {

        /**
         * Shared by the impression and the click so both name one block.
         */
        private const val PRICE_SELECTION_UI_ID = "content_type_quality"

        /**
         * Prefix "x" with Quality.UHD gives "x_4k"; SD and HD give "x_sd" and "x_hd".
         */
        @JvmStatic
        fun getContentPriceButtonUiId(option: PurchaseOption, prefix: String): String {
            val quality = when (option.quality) {
                Quality.SD -> "sd"
                Quality.HD -> "hd"
                Quality.UHD -> "4k"
                // A null quality is reported as non-fatal instead of throwing, and the id then
                // ends in a bare underscore.
                null -> {
                    Assert.nonFatal("Null quality field for contentPriceButton")
                    ""
                }
            }
            return prefix + "_" + quality
        }
    }
}

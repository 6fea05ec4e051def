package ru.valvonex.client.screensimpl.screenchoosechontentquality.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.screen.initdata.ChooseContentQualityInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.Assert

class ChooseContentQualityRocketInteractor @Inject constructor(
    val rocket: Rocket
) : BaseScreenRocketInteractor<ChooseContentQualityInitData>(rocket) {

    var uiTitle = ""

    override fun shouldWaitForDataBeforeImpression(): Boolean {
        // Impression waits until a non-blank title is set; an empty or whitespace-only title
        // counts as missing.
        return uiTitle.isBlank()
    }

    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.priceSelectionPage(uiTitle)
    }

    companion object {

        @JvmStatic
        fun getContentPriceButtonUiId(option: PurchaseOption, prefix: String): String {
            // UHD maps to "4k", not "uhd".
            val quality = when (option.quality) {
                Quality.SD -> "sd"
                Quality.HD -> "hd"
                Quality.UHD -> "4k"
                // A null quality is reported without crashing and leaves an empty suffix, so
                // prefix "buy" gives "buy_".
                null -> {
                    Assert.nonFatal("Null quality field for contentPriceButton")
                    ""
                }
            }
            return prefix + "_" + quality
        }
    }
}

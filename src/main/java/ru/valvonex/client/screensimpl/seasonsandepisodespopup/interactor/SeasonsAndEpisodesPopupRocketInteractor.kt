/*
 * Supplies the Rocket UI elements for the seasons-and-episodes popup from the screen's init data.
 * The page and the section are the fixed empty element. The season section is built from
 * seasonModel and seasonNum, so both must be set before it is requested.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.SeasonsAndEpisodesPopupInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.toRocketUiElement
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
@StabilityInferred(parameters = 0)
class SeasonsAndEpisodesPopupRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<SeasonsAndEpisodesPopupInitData>(rocket) {

    @Volatile
    var seasonNum = 0

    @Volatile
    var seasonModel: SeasonsAndEpisodesInteractor.SeasonModel? = null

    fun buildParents(): Array<RocketUIElement> {
        // Gives an empty array when the init data or its rocketParents is null.
        return initData?.rocketParents
            // Each parent becomes its element with type, ids, title and position
            ?.map { it.toRocketUiElement() }
            ?.toTypedArray()
            ?: emptyArray()
    }

    public override fun getSection(): RocketUIElement? = RocketUIElement.EMPTY

    override fun provideRocketPage(): RocketUIElement? = RocketUIElement.EMPTY

    fun seasonSection(): RocketUIElement? {
        return seasonModel?.let {
            // If seasons is null or has no season numbered seasonNum, the collection gets a null
            // number and id. If seasonModel is null, the whole section is null.
            val season = it.seasons?.firstOrNull { it.number == seasonNum }
            RocketUiFactory.seasonCollection(
                season?.number,
                strings.getString(2131955016),
                season?.season_id,
                initData?.compilationId
            )
        }
    }

    /**
     * Impressions are held back until data is present.
     */
    override fun shouldWaitForDataBeforeImpression() = true
}

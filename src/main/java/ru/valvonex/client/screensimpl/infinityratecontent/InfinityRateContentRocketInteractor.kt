/*
 * Supplies Rocket elements for the rate-content screen: an empty page, a content-evaluate section
 * named from a string resource, and the parent pages converted from init data.
 */
package ru.valvonex.client.screensimpl.infinityratecontent

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.models.screen.initdata.InfinityRateContentInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.toRocketUiElement
import ru.valvonex.tools.StringResourceWrapper

class InfinityRateContentRocketInteractor @Inject constructor(
    internal val strings: StringResourceWrapper,
    internal val rocket: Rocket
) : BaseScreenRocketInteractor<InfinityRateContentInitData>(rocket) {
    /**
     * Returns true so the base class holds the impression until data is available.
     */
    override fun shouldWaitForDataBeforeImpression(): Boolean = true

    /**
     * Converts each parent page in init data, keeping their order.
     */
    fun getParentPages(): Array<RocketUIElement> = initData.parentPages.map { it.toRocketUiElement() }.toTypedArray()

    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY
    public override fun provideRocketSection(): RocketUIElement = RocketUiFactory.contentEvaluate(strings.getString(R.string.rocket_contentEvaluate))
}

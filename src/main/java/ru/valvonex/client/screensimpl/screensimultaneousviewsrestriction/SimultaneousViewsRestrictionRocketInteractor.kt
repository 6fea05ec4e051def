/*
 * Supplies Rocket descriptors for the simultaneous-views restriction popup. There is no page
 * element. The section is a general popup that carries a title taken from the init data, with a
 * localized fallback.
 */
package ru.valvonex.client.screensimpl.screensimultaneousviewsrestriction

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.SimultaneousViewsRestrictionInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SimultaneousViewsRestrictionRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    internal val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<SimultaneousViewsRestrictionInitData>(rocket) {

    /**
     * This is computed on first access and then cached, so initData must be set before the section
     * is first built. A blank init title such as "  " falls back to the default string resource.
     */
    private val title: String by lazy {
        initData.title.let { if (it.isBlank()) strings.getString(R.string.simultaneous_views_restriction_title) else it }
    }

    /**
     * The page is EMPTY because only the popup section describes this screen.
     */
    override fun provideRocketPage() = RocketUIElement.EMPTY

    override fun provideRocketSection(): RocketUIElement = RocketUiFactory.generalPopup(
        "simultaneous_views_restriction_popup",
        title
    )
}

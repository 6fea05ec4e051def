package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.FavouriteInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Under BasePresenterScope, one instance is shared by everything injected within the same scope.
 */
@BasePresenterScope
class FavouriteRocketInteractor @Inject constructor(
    @JvmField val rocket: Rocket,
    @JvmField val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<FavouriteInitData>(rocket) {

    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.favouritePage()
    }

    /**
     * Reads the section name from the string resource on every call; pageNumber reaches
     * RocketUiFactory.downloads unchanged.
     */
    fun getDownloadsSectionInitiator(pageNumber: Int) : RocketUIElement {
        return RocketUiFactory.downloads(pageNumber, strings.getString(R.string.load_rocket_section_name))
    }
}

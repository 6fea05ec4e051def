/*
 * Supplies the Rocket page and section elements for the acceptor gift result screen. The page is
 * built from the parent UI id in the screen's init data. The section is always the same fixed
 * type.
 */
package ru.valvonex.client.screensimpl.screensharingacceptorgiftresult.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.SharingAcceptorGiftResultInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
internal class SharingAcceptorGiftResultRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<SharingAcceptorGiftResultInitData>(rocket) {

    /**
     * Computed on first access and then cached. If initData is not a
     * SharingAcceptorGiftResultInitData, the cast throws at that first access.
     */
    private val parentUiId by lazy {
        (initData as SharingAcceptorGiftResultInitData).parentUiId
    }

    override fun provideRocketPage(): RocketUIElement {
        // This is the first read of parentUiId, so the init data must already be set when the page
        // is requested.
        return RocketUiFactory.profilePage(parentUiId)
    }

    override fun provideRocketSection(): RocketUIElement {
        // Does not depend on init data, so every opening of the screen reports the same section.
        return RocketUiFactory.justType(UIType.acceptor_exit_cert)
    }
}

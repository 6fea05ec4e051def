/*
 * Exposes its Rocket instance and string wrapper as public properties, which the context menu
 * presenter uses to send click reports with localized labels. One instance exists per presenter
 * scope, typed to ProfileContextMenuInitData.
 */
package ru.valvonex.client.screensimpl.profilecontextmenu

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.ProfileContextMenuInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class ProfileContextMenuRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<ProfileContextMenuInitData>(rocket) {

    /**
     * Supplies RocketUIElement.EMPTY instead of a page description for this screen.
     */
    override fun provideRocketPage() = RocketUIElement.EMPTY
}

/*
 * Builds the Rocket UI elements for the go-to-downloads popup. The section is a general popup with
 * a fixed identifier and the localized popup header.
 */
package ru.valvonex.client.screensimpl.screengotodownloads

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class GoToDownloadsRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<PopupScreenInitData>(rocket) {

    override fun provideRocketSection(): RocketUIElement = RocketUiFactory.generalPopup(
        "go_to_downloads_popup",
        strings.getString(R.string.popup_go_to_downloads_header),
    )

    /**
     * Returns RocketUIElement.EMPTY, so this screen supplies only the section element.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY

}

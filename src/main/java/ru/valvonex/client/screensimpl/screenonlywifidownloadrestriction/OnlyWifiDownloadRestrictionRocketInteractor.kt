/*
 * Supplies the Rocket UI elements for the Wi-Fi-only download restriction popup: a general popup
 * section with a fixed id and the localized title, and no page element.
 */
package ru.valvonex.client.screensimpl.screenonlywifidownloadrestriction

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
class OnlyWifiDownloadRestrictionRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<PopupScreenInitData>(rocket) {

    /**
     * The element is rebuilt on each call, and the presenter also passes it as the section of its
     * go-to-settings click, so changing the id or title here changes both.
     */
    public override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.generalPopup(
            "disable_wifi_restriction_popup",
            strings.getString(R.string.download_restriction_to_wifi_title)
        )
    }

    /**
     * The popup reports no page element.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUIElement.EMPTY
    }
}

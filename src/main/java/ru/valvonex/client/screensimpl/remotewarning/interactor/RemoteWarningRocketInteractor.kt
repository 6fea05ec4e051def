/*
 * Describes the remote warning screen to Rocket. It reports no page element, and it reports a
 * section element built as a general popup from a fixed identifier and the localized
 * screencast-unavailable title.
 */
package ru.valvonex.client.screensimpl.remotewarning.interactor

import ru.valvonex.client.R

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.RemoteWarningInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class RemoteWarningRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val mStrings: StringResourceWrapper,
) : BaseScreenRocketInteractor<RemoteWarningInitData>(
    mRocket
) {
    override fun provideRocketPage(): RocketUIElement {
        // No page-level element exists for this screen, so the shared EMPTY element is returned.
        return RocketUIElement.EMPTY
    }

    public override fun provideRocketSection(): RocketUIElement {
        // The identifier is passed as written, and mStrings resolves the title on each call.
        return RocketUiFactory.generalPopup(
            "mobile_only_screencast_unavailable",
            mStrings.getString(R.string.screencast_unavailable_title),
        )
    }
}

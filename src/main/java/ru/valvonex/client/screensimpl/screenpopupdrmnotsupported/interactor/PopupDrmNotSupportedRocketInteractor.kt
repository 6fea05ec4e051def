/*
 * Interactor for the DRM-not-supported popup, created by injection within the presenter scope; it
 * hands Rocket to a base class typed by DrmNotSupportedInitData and adds only the page element.
 */
package ru.valvonex.client.screensimpl.screenpopupdrmnotsupported.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.DrmNotSupportedInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PopupDrmNotSupportedRocketInteractor @Inject constructor(
        private val mRocket: Rocket,
        private val mStrings: StringResourceWrapper,
) : BaseScreenRocketInteractor<DrmNotSupportedInitData>(mRocket) {

    /**
     * Identifies the page to the base class by its UI type alone: a general popup.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUiFactory.justType(UIType.general_popup)
}

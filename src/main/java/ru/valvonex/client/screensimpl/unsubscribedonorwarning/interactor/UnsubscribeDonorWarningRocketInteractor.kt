/*
 * Supplies the Rocket UI context for the donor warning screen. The page element is built from the
 * init data's parent UI id. The section is a subscription-cancel popup with a fixed name and a
 * title taken from the init data, so both providers need initData set before they are called.
 */
package ru.valvonex.client.screensimpl.unsubscribedonorwarning.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.UnsubscribeDonorWarningInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class UnsubscribeDonorWarningRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    internal val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<UnsubscribeDonorWarningInitData>(rocket) {

    /**
     * Because this is lazy, initData.title is read when the section is first built and then kept,
     * so later changes to initData are not seen.
     */
    private val sectionUiTitle by lazy { initData.title }

    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.profilePage(initData.parentUiId)
    }

    public override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.subscriptionCancelPopup(
            SECTION_NAME,
            sectionUiTitle,
        )
    }

    companion object {
        private const val SECTION_NAME = "donor_family_warning"
    }

}

/*
 * Provides the Rocket UI elements for the GDPR agreement screen. The page element is empty, and
 * the section is a general popup named "gdpr_block". Each presenter scope gets one instance. The
 * section can be read publicly so the presenter can report clicks against it.
 */
package ru.valvonex.client.screensimpl.gdpragreement.interactor

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.GdprAgreementScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class GdprRocketInteractor @Inject constructor(
    val mRocket: Rocket
) : BaseScreenRocketInteractor<GdprAgreementScreenInitData>(mRocket) {

    /**
     * No page element is reported, so only the popup section below carries a name.
     */
    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY

    override fun provideRocketSection(): RocketUIElement = RocketUiFactory.generalPopup("gdpr_block")

    /** The presenter reports its clicks against this section, so it is opened up here. */
    public override fun getSection(): RocketUIElement? = super.getSection()

}

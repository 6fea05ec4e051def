package ru.valvonex.client.screensimpl.screencertificateactivation.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencertificateactivation.CertificateActivationRocketFactory
import ru.valvonex.models.screen.initdata.CertificateActivationInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.StringResourceWrapper

/**
 * Lives for one BasePresenterScope; mRocket is both kept here and handed to the base class.
 */
@BasePresenterScope
class CertificateActivationRocketInteractor @Inject constructor(
    private val mRocket: Rocket,
    private val mStrings: StringResourceWrapper
) : BaseScreenRocketInteractor<CertificateActivationInitData?>(mRocket) {

    /**
     * Asks the factory for the page on every call, using mStrings with the flag false.
     */
    override fun provideRocketPage(): RocketUIElement {
        return CertificateActivationRocketFactory.getCertificateActivationPage(mStrings, false)
    }
}

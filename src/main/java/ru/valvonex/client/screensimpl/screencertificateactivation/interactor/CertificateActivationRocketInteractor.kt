/*
 * Reports user actions on the certificate activation page to Rocket. Every report passes the page
 * element from provideRocketPage, so all of them name the same page. Button clicks also pass the
 * activation input element as a third argument. Typing is reported as a click on that input
 * element.
 */
package ru.valvonex.client.screensimpl.screencertificateactivation.interactor

import ru.valvonex.client.R
import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencertificateactivation.CertificateActivationRocketFactory
import ru.valvonex.models.screen.initdata.CertificateActivationInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class CertificateActivationRocketInteractor @Inject constructor(
    private val mRocket: Rocket,
    private val mStrings: StringResourceWrapper
) : BaseScreenRocketInteractor<CertificateActivationInitData>(mRocket) {

    /**
     * Builds a new page element on each call from the factory, with false as its flag; no element
     * is cached between reports.
     */
    override fun provideRocketPage(): RocketUIElement {
        return CertificateActivationRocketFactory.getCertificateActivationPage(mStrings, false)
    }

    /**
     * Reports that the given section was shown on this page, with no extra elements and empty
     * details.
     */
    fun sectionImpressions(section: RocketUIElement) {
        mRocket.sectionImpression(section, emptyArray(), RocketBaseEvent.Details.EMPTY, provideRocketPage())
    }

    /**
     * The caption is read from string resources at call time, so the reported button carries the
     * current localized text.
     */
    fun clickRuleButton() {
        mRocket.click(
            RocketUiFactory.otherButton("certificate_rules", mStrings.getString(R.string.certificate_activation_rules_button_caption)),
            provideRocketPage(),
            RocketUiFactory.create(UIType.certificate_activation),
        )
    }

    /**
     * Built the same way as the rules click, but with the activate-certificate element in place of
     * a generic button with its own id.
     */
    fun clickActivateCertificateButton() {
        mRocket.click(
            RocketUiFactory.activateCertificate(mStrings.getString(R.string.certificate_activation_button_caption)),
            provideRocketPage(),
            RocketUiFactory.create(UIType.certificate_activation),
        )
    }

    /**
     * The first typed symbol is reported as a click on the activation input.
     */
    fun clickSymbol() {
        // Unlike the button clicks, here the input element itself is the clicked element and no
        // third argument is passed.
        mRocket.click(RocketUiFactory.create(UIType.certificate_activation), provideRocketPage())
    }
}


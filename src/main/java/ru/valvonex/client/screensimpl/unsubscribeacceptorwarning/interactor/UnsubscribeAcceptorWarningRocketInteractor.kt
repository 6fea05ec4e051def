/*
 * Supplies the analytics page and section descriptors for the unsubscribe acceptor warning dialog.
 * The page is a profile page keyed by the parent id from init data. The section is a subscription
 * cancel popup with the fixed id "acceptor_family_warning" and the dialog title. The presenter
 * also reads the rocket and strings fields from here.
 */
package ru.valvonex.client.screensimpl.unsubscribeacceptorwarning.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.screen.initdata.UnsubscribeAcceptorWarningInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class UnsubscribeAcceptorWarningRocketInteractor @Inject constructor(
    val rocket: Rocket,
    val strings: StringResourceWrapper
) : BaseScreenRocketInteractor<UnsubscribeAcceptorWarningInitData>(rocket) {

    /**
     * Read lazily on first use, so initData must be set by then; a title changed later is not
     * reflected in the section.
     */
    private val sectionUiTitle by lazy { initData.title }

    override fun provideRocketPage() = RocketUiFactory.profilePage(initData.parentUiId)

    public override fun provideRocketSection() = RocketUiFactory.subscriptionCancelPopup(
        "acceptor_family_warning",
        sectionUiTitle
    )

}

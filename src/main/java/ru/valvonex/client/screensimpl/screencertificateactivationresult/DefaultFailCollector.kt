/*
 * Intercepts each fail state from the DEFAULT fail flow before it reaches the screen. Every value
 * is stored in the presenter's mScreenState and reported as a failure impression and error. It
 * then branches on subtype. DEFAULT passes through, and WITH_AD also logs the Super VPC and
 * price-selection sections. WITH_REPLACEMENT opens the certificate activation screen carrying this
 * state and sends an empty state onward instead.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.screencertificateactivationresult.interactor.CertificateActivationResultRocketInteractor
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.models.screen.initdata.CertificateActivationInitData
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * T is erased, so any upstream value is accepted at compile time. The cast in emit enforces the
 * real type.
 */
internal class DefaultFailCollector<T>(
    private val collector: FlowCollector<CertificateActivationResultState>,
    private val presenter: CertificateActivationResultScreenPresenter
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a CertificateActivationResultState throws ClassCastException here,
        // before anything is stored or logged.
        val state = (value as CertificateActivationResultState).also {
            presenter.mScreenState = it
        }
        // These calls run for every subtype, so even a state later replaced by an empty one is
        // still tracked as a failure.
        presenter
            .rocketInteractor
            .apply {
                screenUiTitle = state.title.orEmpty()
                notifyDataLoadedForImpression()

                rocket.sectionImpression(
                    getResultRocketSection(), RocketUIElement.EMPTY_ARRAY,
                    getDetails(),
                    //Неуспех покупки подписки (і+)
                    RocketEvent.Purchase.EMPTY, getFailError(), getPage()
                )
                rocket.error(
                    //Неуспех покупки подписки (і+)
                    getResultRocketSection(), RocketEvent.Purchase.EMPTY, getFailError(),
                    getPage()
                )
            }
        val emittedState = when (state.subtype) {
            CertificateActivationResultState.Subtype.DEFAULT -> {
                //no impressions
                state
            }

            // One button is logged per option that has a purchaseOption. Its position comes from
            // the original index, so skipped entries leave gaps: options [a, null, c] log
            // positions 1 and 3.
            CertificateActivationResultState.Subtype.WITH_AD -> {
                presenter
                    .rocketInteractor
                    .apply {
                        //Blocks of VPC recommendations
                        rocket.sectionImpression(
                            RocketUiFactory.superVpk(
                                state.superVpkRuleId,
                                SuperVpkCommunicationType.SUBSCRIPTION_OPTIONS.token,
                                state.superVpkTitle
                            ),
                            RocketUIElement.EMPTY_ARRAY,
                            RocketBaseEvent.Details.EMPTY, getPage()
                        )
                        //Контейнер цен
                        rocket.sectionImpression(
                            RocketUiFactory.priceSelection("svod_period"),
                            presenter.mScreenState?.purchaseOptionsState?.subscriptionOptions.orEmpty()
                                .mapIndexedNotNull { i, option ->
                                    option.purchaseOption?.let { purchaseOption ->
                                        RocketUiFactory.svodPeriodButton(
                                            i + 1,
                                            CertificateActivationResultRocketInteractor.getOptionUiId(
                                                purchaseOption
                                            ).id
                                        )
                                    }
                                }.toTypedArray(),
                            RocketBaseEvent.Details.EMPTY, getPage(), getResultRocketSection()
                        )
                    }
                state
            }

            // Opens the certificate activation screen with this state as stateForReplacement and a
            // DEFAULT type. The current screen then receives an empty state while it is being
            // closed.
            CertificateActivationResultState.Subtype.WITH_REPLACEMENT -> {
                //no impressions
                presenter.navigator.doInOneTransaction { navigator ->
                    navigator.closeCurrentFragment()
                    val initData = CertificateActivationInitData().apply {
                        type = CertificateActivationType.DEFAULT
                        certificate = state.shortCertificate
                        stateForReplacement = state
                        openedFrom = NavigationContext.ACTIVATE_CERTIFICATE_FROM_ACTION
                    }
                    navigator.showCertificateActivation(initData)
                }
                CertificateActivationResultState()
            }

            else -> CertificateActivationResultState()
        }
        // Downstream sees the original state for DEFAULT and WITH_AD, and an empty state
        // otherwise.
        collector.emit(emittedState)
    }
}

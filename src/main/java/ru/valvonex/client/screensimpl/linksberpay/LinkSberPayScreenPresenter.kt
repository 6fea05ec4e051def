/*
 * Drives a screen that links a payment-system account under PsKey.SBERPAY: it shows fixed texts
 * and a QR code built from a redirect URL, then acts on the link result according to the init data
 * type. For LINK_ONLY it just closes screens, while the two activation types go on to a
 * certificate or secret activation or to a failure result. onInited fires the text state first,
 * then builds an Rx chain that remembers accounts, adds the account and maps the response into a
 * LinkSberPayQrCodeState. A non-blank redirect URL also starts a nested status check whose result
 * drives navigation. subscribeToScreenEvents turns two click events into agreement HTML screens.
 */
package ru.valvonex.client.screensimpl.linksberpay

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.billing.interactors.CertificateActivationInteractor
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.linksberpay.event.LinkSberPayCertificateRulesOfUseEvent
import ru.valvonex.client.screensimpl.linksberpay.event.LinkSberPayTermOfUseEvent
import ru.valvonex.client.screensimpl.linksberpay.interactor.LinkSberPayRocketInteractor
import ru.valvonex.client.utils.AgreementLinkUtils
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ResultType
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.models.screen.initdata.HtmlTextInitData
import ru.valvonex.models.screen.initdata.LinkSberPayInitData
import ru.valvonex.models.screen.initdata.LinkSberPayInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION
import ru.valvonex.models.screen.initdata.LinkSberPayInitData.Type.LINK_BEFORE_SECRET_ACTIVATION
import ru.valvonex.models.screen.initdata.LinkSberPayInitData.Type.LINK_ONLY
import ru.valvonex.models.screen.initdata.SecretActivationResultInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.payment.LinkSberPayQrCodeState
import ru.valvonex.models.screen.state.payment.LinkSberPayState
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Holds only injected vals and keeps no mutable fields of its own. Screen output goes through the
 * base presenter's fireState and fireUseCase, and the base class also receives rocketInteractor
 * and navigator.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
class LinkSberPayScreenPresenter @Inject constructor(
    val rocketInteractor: LinkSberPayRocketInteractor,
    val strings: StringResourceWrapper,
    val navigator: Navigator,
    val billingRepository: BillingRepository,
    val checkPsAccountAddedInteractor: CheckPsAccountAddedInteractorV2,
    val whoAmIProvider: VersionInfoProvider.WhoAmIRunner,
    val certificateActivationInteractor: CertificateActivationInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<LinkSberPayInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {
    override fun onEnter() {

    }

    override fun onInited() {
        // Reports an impression of a payment-form section keyed "sberpay_qr_code" and titled with
        // the QR title string. It passes no UI elements and empty details, against the page the
        // rocket interactor supplies, and it is sent before any state is fired.
        rocketInteractor.mRocket.sectionImpression(
            RocketUiFactory.paymentForm(
                "sberpay_qr_code",
                rocketInteractor.mStrings.getString(R.string.link_sberpay_qr_title)
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            rocketInteractor.provideRocketPage()
        )

        // Holds only static texts picked from resources; the QR URL arrives later in a separate
        // LinkSberPayQrCodeState.
        val state = LinkSberPayState()
        // Reads initData once into a local, so every lambda below captures this one value.
        val initData = initData

        state.type = initData.type
        // Both activation types share one title; any type outside the three known ones gets an
        // empty string.
        state.title = when (initData.type) {
            LINK_ONLY -> strings.getString(R.string.link_sberpay_title_link_only)
            LINK_BEFORE_CERTIFICATE_ACTIVATION, LINK_BEFORE_SECRET_ACTIVATION -> strings.getString(R.string.link_sberpay_title_link_activation)
            else -> ""
        }
        state.psMethod = strings.getString(R.string.link_sberpay_ps_method)
        state.description = strings.getString(R.string.link_sberpay_description)
        state.qrTitle = strings.getString(R.string.link_sberpay_qr_title)
        state.qrDescription = strings.getString(R.string.link_sberpay_qr_description)
        // Unlike the title, the link title differs for each of the three types, for example
        // LINK_BEFORE_SECRET_ACTIVATION gets link_sberpay_link_title_secret_activation.
        state.linkTitle = when (initData.type) {
            LINK_ONLY -> strings.getString(R.string.link_sberpay_link_title_link_only)
            LINK_BEFORE_CERTIFICATE_ACTIVATION -> strings.getString(R.string.link_sberpay_link_title_link_activation)
            LINK_BEFORE_SECRET_ACTIVATION -> strings.getString(R.string.link_sberpay_link_title_secret_activation)
            else -> ""
        }
        state.termOfUse = strings.getString(R.string.link_sberpay_term_of_use)
        state.certificateRulesOfUse = strings.getString(R.string.link_sberpay_certificate_rules_of_use)

        // Fired before the account request chain is handed over, so the texts can show while the
        // link is requested.
        fireState(state)

        // flatMap starts addPsAccount only from the emission of
        // rememberPsAccountsForCustomErrorHandling, so the remembering step always comes first.
        // The chain is handed to fireUseCase at the end of onInited.
        val sbpPsKeyUseCase = checkPsAccountAddedInteractor.rememberPsAccountsForCustomErrorHandling()
            .flatMap {
                // The response's redirect_url is the link the QR code shows and the condition for
                // everything that follows.
                billingRepository.addPsAccount(PsKey.SBERPAY)
            }.map {
                val link = it.redirect_url
                // A null, empty or whitespace-only URL counts as failure. No QR can be shown, so
                // the chain navigates according to the type and then yields an empty QR state.
                if (link.isNullOrBlank()) {
                    when (initData.type) {
                        // LINK_ONLY only closes this screen and shows no result screen.
                        LINK_ONLY -> navigator.doInOneTransaction { it.closeCurrentFragment() }
                        // The certificate flow closes this screen and the previous one, then shows
                        // a FAIL certificate result for the certificate from initData.
                        LINK_BEFORE_CERTIFICATE_ACTIVATION -> {
                            navigator.doInOneTransaction {
                                it.closeCurrentFragmentWithPrevious()
                                it.showCertificateActivationResult(CertificateActivationResultInitData().apply {
                                    this.type = ResultType.FAIL
                                    this.certificate = initData.certificate
                                })
                            }
                        }

                        // The secret flow closes only this screen before showing a FAIL secret
                        // result, unlike the certificate branch, which also closes the previous
                        // one.
                        LINK_BEFORE_SECRET_ACTIVATION -> {
                            navigator.doInOneTransaction {
                                it.closeCurrentFragment()
                                it.showSecretActivationResult(SecretActivationResultInitData().apply {
                                    this.type = ResultType.FAIL
                                    this.certificate = initData.certificate
                                })
                            }
                        }

                        else -> {}
                    }

                    // return@map leaves only the map lambda and emits a QR state with no URL. The
                    // status check below is then never built or fired.
                    return@map LinkSberPayQrCodeState()
                }

                // Waits for the account to be linked and then continues with the pending activation
                val sbpStatusUseCase = checkPsAccountAddedInteractor.checkPsAccountAdded(PsKey.SBERPAY)
                    .map {
                        when (it) {
                            CheckPsAccountAddedInteractorV2.CheckPsAccountAddedResult.SUCCESS -> {
                                when (initData.type) {
                                    LINK_ONLY -> {
                                        // As the SBP and card links do: this screen and the
                                        // one beneath it close.
                                        navigator.doInOneTransaction { it.closeCurrentFragmentWithPrevious() }
                                    }

                                    LINK_BEFORE_CERTIFICATE_ACTIVATION -> {
                                        // With a null certificate the let block is skipped, so a
                                        // successful link leads to no activation and no navigation
                                        // for this type. Otherwise activation runs as its own use
                                        // case, started from inside the status map.
                                        initData.certificate?.let { certificate ->
                                            fireUseCase(
                                                certificateActivationInteractor.activate(
                                                    certificateActivationType = CertificateActivationType.DEFAULT,
                                                    certificate = certificate,
                                                    stateForReplacement = initData.stateForReplacement,
                                                    handleSuccess = { data ->
                                                        navigator.doInOneTransaction {
                                                            // On success, the data from the interactor is passed
                                                            // unchanged to the certificate activation result
                                                            // screen.
                                                            it.showCertificateActivationResult(
                                                                data
                                                            )
                                                        }
                                                    },
                                                    handleAmountExceed = { },
                                                    handlePaymentMethodRequired = { data ->
                                                        navigator.doInOneTransaction {
                                                            // When the activation needs a payment method, the
                                                            // payment method choice is shown with the data the
                                                            // interactor passes back.
                                                            it.showChoosePaymentMethod(
                                                                data
                                                            )
                                                        }
                                                    },
                                                    handleError = { data ->
                                                        navigator.doInOneTransaction {
                                                            // Errors open the same result screen as success,
                                                            // with whatever data the interactor gives
                                                            // handleError.
                                                            it.showCertificateActivationResult(
                                                                data
                                                            )
                                                        }
                                                    }
                                                ).asFlow(),
                                                ScreenState::class.java
                                            )
                                        }
                                    }

                                    // Same flow as the certificate branch but with
                                    // CertificateActivationType.SECRET, and the result data is
                                    // rebuilt rather than passed through.
                                    LINK_BEFORE_SECRET_ACTIVATION -> {
                                        initData.certificate?.let { certificate ->
                                            fireUseCase(
                                                certificateActivationInteractor.activate(
                                                    certificateActivationType = CertificateActivationType.SECRET,
                                                    certificate = certificate,
                                                    stateForReplacement = initData.stateForReplacement,
                                                    handleSuccess = { data ->
                                                        navigator.doInOneTransaction {
                                                            it.showSecretActivationResult(
                                                                SecretActivationResultInitData().apply {
                                                                    // Only the result type is taken from data; the
                                                                    // certificate is the one captured from initData, not
                                                                    // anything from the interactor's data.
                                                                    this.type = data.type
                                                                    this.certificate = certificate
                                                                }
                                                            )
                                                        }
                                                    },
                                                    handleAmountExceed = { },
                                                    handlePaymentMethodRequired = { data ->
                                                        navigator.doInOneTransaction {
                                                            // The payment-method-required path is the same as in
                                                            // the certificate branch: the interactor's data goes
                                                            // straight to showChoosePaymentMethod.
                                                            it.showChoosePaymentMethod(
                                                                data
                                                            )
                                                        }
                                                    },
                                                    handleError = { data ->
                                                        navigator.doInOneTransaction {
                                                            it.showSecretActivationResult(
                                                                SecretActivationResultInitData().apply {
                                                                    // Error and success both lead to
                                                                    // showSecretActivationResult and differ only in the
                                                                    // type copied from data.type.
                                                                    this.type = data.type
                                                                    this.certificate = certificate
                                                                }
                                                            )
                                                        }
                                                    }
                                                ).asFlow(),
                                                ScreenState::class.java
                                            )
                                        }
                                    }

                                    else -> {}
                                }
                            }

                            // ATTEMPTS_EXCEED and FAIL are handled the same way, with the same
                            // navigation per type as the blank-URL case above. Any other result
                            // value matches the outer else and navigates nowhere.
                            CheckPsAccountAddedInteractorV2.CheckPsAccountAddedResult.ATTEMPTS_EXCEED, CheckPsAccountAddedInteractorV2.CheckPsAccountAddedResult.FAIL -> {
                                when (initData.type) {
                                    LINK_ONLY -> navigator.doInOneTransaction { it.closeCurrentFragment() }

                                    LINK_BEFORE_CERTIFICATE_ACTIVATION -> {
                                        navigator.doInOneTransaction {
                                            it.closeCurrentFragmentWithPrevious()
                                            it.showCertificateActivationResult(
                                                CertificateActivationResultInitData().apply {
                                                    this.type = ResultType.FAIL
                                                    this.certificate = initData.certificate
                                                }
                                            )
                                        }
                                    }

                                    LINK_BEFORE_SECRET_ACTIVATION -> {
                                        navigator.doInOneTransaction {
                                            it.closeCurrentFragment()
                                            it.showSecretActivationResult(
                                                SecretActivationResultInitData().apply {
                                                    this.type = ResultType.FAIL
                                                    this.certificate = initData.certificate
                                                }
                                            )
                                        }
                                    }

                                    else -> {}
                                }
                            }

                            else -> {}
                        }

                        // The map always returns a blank ScreenState; this use case's effect lies
                        // in the navigation above.
                        ScreenState()
                    }

                // Fired from inside the outer map, so the status check starts only after a
                // non-blank URL has arrived, and before the QR state below is emitted.
                fireUseCase(sbpStatusUseCase.asFlow(), ScreenState())

                // A non-blank redirect_url is copied unchanged into qrCodeUrl; this is the only
                // path that produces a QR state with a URL.
                val qrState = LinkSberPayQrCodeState()
                qrState.qrCodeUrl = it.redirect_url
                qrState
            }

        // Hands the whole chain to the base presenter; its emission, a LinkSberPayQrCodeState with
        // or without a URL, is fired under that class.
        fireUseCase(
            sbpPsKeyUseCase.asFlow(),
            LinkSberPayQrCodeState::class.java
        )
    }

    override fun onLeave() {

    }

    /**
     * Returns one flow per click event type. onEach passes each event through unchanged after
     * opening its agreement screen.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<ScreenEvent>> {
        return arrayOf(
            session.ofType(LinkSberPayTermOfUseEvent::class.java)
                .onEach {
                    // The terms link depends on whoAmI.country_code, through the resource id that
                    // AgreementLinkUtils returns. The screen opens only once withWhoAmI invokes
                    // this callback.
                    whoAmIProvider.withWhoAmI { whoAmI ->
                        navigator.showHtmlTextScreen(HtmlTextInitData.createAgreement(
                            strings.getString(R.string.link_sberpay_agreement_link_label),
                            strings.getString(
                                AgreementLinkUtils.getTermOfUseLinkResId(whoAmI.country_code)
                            )
                        ))
                    }
                },
            session.ofType(LinkSberPayCertificateRulesOfUseEvent::class.java)
                .onEach {
                    // The certificate rules link is one fixed string resource, with no country
                    // lookup, under the certificate agreement title.
                    navigator.showHtmlTextScreen(HtmlTextInitData.createAgreement(
                        strings.getString(R.string.certificate_about_agreement_screen_title),
                        strings.getString(R.string.link_sberpay_link_agreement_url)
                    ))
                },
        )
    }
}

/*
 * Runs the screen that links an SBP payment account and, depending on the init data type, goes on
 * to a certificate or secret activation. On init it logs an impression and emits a text state
 * chosen by `initData.type`. It then asks the billing repository to add an SBP account. A
 * non-blank redirect URL becomes a QR code state while the account check runs alongside it; a
 * missing URL or a failed check goes to `handleLinkError`. Two screen events open agreement pages,
 * and every branch reads the same `initData`.
 */
package ru.valvonex.client.screensimpl.screenlinksbp

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.billing.interactors.CertificateActivationInteractor
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2.CheckPsAccountAddedResult
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenlinksbp.event.LinkSbpCertificateRulesOfUseEvent
import ru.valvonex.client.screensimpl.screenlinksbp.event.LinkSbpTermOfUseEvent
import ru.valvonex.client.screensimpl.screenlinksbp.interactor.LinkSbpRocketInteractor
import ru.valvonex.client.utils.AgreementLinkUtils
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ResultType
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.models.screen.initdata.HtmlTextInitData
import ru.valvonex.models.screen.initdata.LinkSbpInitData
import ru.valvonex.models.screen.initdata.SecretActivationResultInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.payment.LinkSbpQrCodeState
import ru.valvonex.models.screen.state.payment.LinkSbpState
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Presenter bound to `BasePresenterScope`, taking `LinkSbpInitData` as its init data;
 * `rocketInteractor` is passed both here and to the base class, so analytics and base behaviour
 * share one instance.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
class LinkSbpScreenPresenter @Inject constructor(
        private val rocketInteractor: LinkSbpRocketInteractor,
        private val strings: StringResourceWrapper,
        private val navigator: Navigator,
        private val billingRepository: BillingRepository,
        private val checkPsAccountAddedInteractor: CheckPsAccountAddedInteractorV2,
        private val whoAmIProvider: VersionInfoProvider.WhoAmIRunner,
        private val certificateActivationInteractor: CertificateActivationInteractor,
        screenResultProvider: ScreenResultProvider,
        presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<LinkSbpInitData>(screenResultProvider, rocketInteractor, presenterErrorHandler, navigator) {

    /**
     * Both hooks are empty: all loading and navigation starts from `onInited`, so nothing is
     * re-requested when the screen is re-entered.
     */
    override fun onEnter() {}
    override fun onLeave() {}

    /**
     * Returns one flow per handled event type; each flow turns its event into navigation to an
     * HTML agreement screen and emits nothing else.
     */
    override fun subscribeToScreenEvents(flowCollectors: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
            flowCollectors.ofType<LinkSbpTermOfUseEvent>()
                    .onEach {
                        // The terms link resource depends on the user's country code, so
                        // navigation happens only inside the `withWhoAmI` callback, after that
                        // data is available.
                        whoAmIProvider.withWhoAmI { whoAmI ->
                            navigator.showHtmlTextScreen(
                                    HtmlTextInitData.createAgreement(
                                            title = strings.getString(R.string.term_of_use),
                                            htmlImageBaseUrl = strings.getString(AgreementLinkUtils.getTermOfUseLinkResId(whoAmI.country_code))
                                    )
                            )
                        }
                    },

            flowCollectors.ofType<LinkSbpCertificateRulesOfUseEvent>()
                    .onEach {
                        // Certificate rules use a fixed link resource, so this branch opens the
                        // screen at once without waiting for `whoAmI`.
                        navigator.showHtmlTextScreen(
                                HtmlTextInitData.createAgreement(
                                        title = strings.getString(R.string.rules_of_certificate_use),
                                        htmlImageBaseUrl = strings.getString(R.string.certificate_rules_of_use_link)
                                )
                        )
                    },
    )

    /**
     * Order matters: analytics first, then the static text state so the UI can render, then the
     * network chain that adds the account and drives navigation.
     */
    override fun onInited() {
        // Records a section impression for the SBP QR code payment form on the page supplied by
        // the interactor, with no UI elements or details.
        rocketInteractor.mRocket.sectionImpression(
                RocketUiFactory.paymentForm("sbp_qr_code", rocketInteractor.mStrings.getString(R.string.qr_code)),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                rocketInteractor.provideRocketPage()
        )

        // Fired before any network call, so titles and descriptions show while the account request
        // is still pending.
        fireState(LinkSbpState().apply {
            type = initData.type

            // `LINK_ONLY` gets the link title; both activation types share the
            // choose-payment-method title; any other type leaves the title empty.
            title = when (initData.type) {
                LinkSbpInitData.Type.LINK_ONLY -> strings.getString(R.string.link_sbp_title)
                LinkSbpInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION, LinkSbpInitData.Type.LINK_BEFORE_SECRET_ACTIVATION -> strings.getString(R.string.choose_payment_method)
                else -> ""
            }
            psMethod = strings.getString(R.string.sbp)
            description = strings.getString(R.string.ps_description)
            qrTitle = strings.getString(R.string.qr_code)
            qrDescription = strings.getString(R.string.qr_description)
            // Each known type gets its own rules label, for example
            // `LINK_BEFORE_SECRET_ACTIVATION` gets `secret_rules_of_use`; other types get an empty
            // string.
            linkTitle = when (initData.type) {
                LinkSbpInitData.Type.LINK_ONLY -> strings.getString(R.string.ps_rules_of_use)
                LinkSbpInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION -> strings.getString(R.string.ps_certificate_rules_of_use)
                LinkSbpInitData.Type.LINK_BEFORE_SECRET_ACTIVATION -> strings.getString(R.string.secret_rules_of_use)
                else -> ""
            }

            termOfUse = strings.getString(R.string.link_sbp_term_of_use)
            certificateRulesOfUse = strings.getString(R.string.link_sbp_certificate_rules_of_use)
        })

        // The SBP account is requested only after `rememberPsAccountsForCustomErrorHandling`
        // succeeds, because `flatMap` chains `addPsAccount` onto its result.
        checkPsAccountAddedInteractor.rememberPsAccountsForCustomErrorHandling().flatMap {
            billingRepository.addPsAccount(PsKey.SBP).map { addPsAccountAnswer ->
                if (addPsAccountAnswer.redirect_url.isNullOrBlank()) {
                    handleLinkError()
                    LinkSbpQrCodeState()
                } else {
                    // Starts the add-check as a separate use case; its mapping only performs
                    // navigation side effects, and each result is replaced by an empty
                    // `ScreenState`.
                    fireUseCase(checkPsAccountAddedInteractor.checkPsAccountAdded(PsKey.SBP).map { result ->
                        when (result) {
                            CheckPsAccountAddedResult.SUCCESS -> {
                                // On success the next step depends on why the link was requested;
                                // unknown types do nothing.
                                when (initData.type) {
                                    LinkSbpInitData.Type.LINK_ONLY -> {
                                        // Plain linking ends by closing this screen together with
                                        // the one beneath it, in one navigator transaction.
                                        navigator.doInOneTransaction {
                                            it.closeCurrentFragmentWithPrevious()
                                        }
                                    }
                                    // If `initData.certificate` is null, `let` is skipped and the
                                    // success leads to no activation and no navigation.
                                    LinkSbpInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION -> initData.certificate?.let { certificate ->
                                        fireUseCase(certificateActivationInteractor.activate(
                                                certificateActivationType = CertificateActivationType.DEFAULT,
                                                certificate = certificate,
                                                stateForReplacement = initData.stateForReplacement,
                                                handleSuccess = { initDataForScreen -> navigator.doInOneTransaction { nav -> with(nav) { showCertificateActivationResult(initDataForScreen) }} },
                                                handleAmountExceed = { initDataForScreen -> },
                                                handlePaymentMethodRequired = { initDataForScreen -> navigator.doInOneTransaction { nav -> with(nav) { closeCurrentFragment(); showChoosePaymentMethod(initDataForScreen) }} },
                                                handleError = { initDataForScreen -> navigator.doInOneTransaction { nav -> with(nav) { showCertificateActivationResult(initDataForScreen) }} }
                                        ).asFlow(), CertificateActivationInteractor::class.java)
                                    }
                                    // The secret path calls the same interactor with
                                    // `CertificateActivationType.SECRET` and reuses
                                    // `initData.certificate` as the item to activate.
                                    LinkSbpInitData.Type.LINK_BEFORE_SECRET_ACTIVATION -> initData.certificate?.let { certificate ->
                                        fireUseCase(certificateActivationInteractor.activate(
                                                certificateActivationType = CertificateActivationType.SECRET,
                                                certificate = certificate,
                                                stateForReplacement = initData.stateForReplacement,
                                                handleSuccess = { initDataForScreen ->
                                                    navigator.doInOneTransaction { nav -> with(nav) {
                                                        // The link screen is closed before the result is
                                                        // shown, so the result screen takes its place in the
                                                        // same transaction.
                                                        closeCurrentFragment()
                                                        // Builds the secret result from the interactor's
                                                        // data (type, activation result, purchase) plus the
                                                        // certificate captured from `initData`.
                                                        showSecretActivationResult(SecretActivationResultInitData().apply {
                                                            type = initDataForScreen.type
                                                            this.certificate = certificate
                                                            activationResult = initDataForScreen.activationResult
                                                            purchase = initDataForScreen.purchase
                                                        })
                                                    }}
                                                },
                                                handleAmountExceed = { },
                                                handlePaymentMethodRequired = { initDataForScreen ->
                                                    navigator.doInOneTransaction { nav -> with(nav) {
                                                        // When another payment method is needed, the link
                                                        // screen is replaced by the payment method chooser,
                                                        // using the interactor's init data.
                                                        closeCurrentFragment()
                                                        showChoosePaymentMethod(initDataForScreen)
                                                    }}
                                                },
                                                handleError = { initDataForScreen ->
                                                    navigator.doInOneTransaction { nav -> with(nav) {
                                                        closeCurrentFragment()
                                                        // On error, the interactor's `errorCode` and
                                                        // `errorDescription` are copied instead of the
                                                        // activation result and purchase.
                                                        showSecretActivationResult(SecretActivationResultInitData().apply {
                                                            type = initDataForScreen.type
                                                            this.certificate = certificate
                                                            errorCode = initDataForScreen.errorCode
                                                            errorDescription = initDataForScreen.errorDescription
                                                        })
                                                    }}
                                                }
                                        ).asFlow(), CertificateActivationInteractor::class.java)
                                    }
                                    else -> {}
                                }
                            }
                            // Exceeded attempts and a plain failure are handled the same way,
                            // through the type-specific error navigation.
                            CheckPsAccountAddedResult.ATTEMPTS_EXCEED, CheckPsAccountAddedResult.FAIL -> handleLinkError()
                            else -> {}
                        }
                        // The check's emitted state is always an empty `ScreenState`; its visible
                        // effect is the navigation done above.
                        ScreenState()
                    }.asFlow(), ScreenState())

                    // This QR state, holding the non-blank redirect URL, is what the outer use
                    // case emits while the account check is still running.
                    LinkSbpQrCodeState().apply {
                        qrCodeUrl = addPsAccountAnswer.redirect_url
                    }
                }
            }
        }.run {
            // Converts the whole remember-then-add chain into a flow and runs it as a use case;
            // its single result is one of the two `LinkSbpQrCodeState` values built above.
            fireUseCase(this.asFlow(), ScreenState::class.java)
        }
    }

    /**
     * Shared error exit for a missing redirect URL and for a failed or exhausted account check;
     * navigation depends on `initData.type`, and unknown types do nothing.
     */
    private fun handleLinkError() {
        when (initData.type) {
            // As the card link's error does: this screen and the one beneath it close.
            LinkSbpInitData.Type.LINK_ONLY -> navigator.doInOneTransaction { nav -> with(nav) {
                closeCurrentFragmentWithPrevious()
            }}
            // The certificate flow closes two screens and then shows a `FAIL` certificate result
            // carrying `initData.certificate`, which may be null.
            LinkSbpInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION -> navigator.doInOneTransaction { nav -> with(nav) {
                closeCurrentFragmentWithPrevious()
                showCertificateActivationResult(CertificateActivationResultInitData().apply {
                    type = ResultType.FAIL
                    certificate = initData.certificate
                })
            }}
            // The secret flow closes only the current screen before showing a `FAIL` secret
            // result, so the screen beneath it stays on the stack.
            LinkSbpInitData.Type.LINK_BEFORE_SECRET_ACTIVATION -> navigator.doInOneTransaction { nav -> with(nav) {
                closeCurrentFragment()
                showSecretActivationResult(SecretActivationResultInitData().apply {
                    type  = ResultType.FAIL
                    certificate = initData.certificate
                })
            }}
            else -> {}
        }
    }
}

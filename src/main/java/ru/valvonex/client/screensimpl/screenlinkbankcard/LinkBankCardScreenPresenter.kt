/*
 * Runs a screen that links a bank card through a web template, then either closes or goes on to
 * certificate or secret activation, depending on initData.type. onInited starts three streams: it
 * remembers the accounts, fires a prebuilt state, and requests a card account to build a template
 * state. The template state carries a WebView client and a bridge whose callbacks lead into
 * handleTemplateError, handleLinkError and checkPsAccount. checkPsAccount confirms the link, then
 * runs the scenario or falls back to handleLinkError. Two screen events open agreement HTML
 * screens.
 */
package ru.valvonex.client.screensimpl.screenlinkbankcard

import ru.valvonex.client.R

import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.billing.bankcard.BankCardTemplateBridge
import ru.valvonex.billing.bankcard.BankCardTemplateWebViewClient
import ru.valvonex.billing.interactors.CertificateActivationInteractor
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractor
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenlinkbankcard.event.LinkBankCardCertificateRulesOfUseEvent
import ru.valvonex.client.screensimpl.screenlinkbankcard.event.LinkBankCardTermOfUseEvent
import ru.valvonex.client.screensimpl.screenlinkbankcard.factory.LinkBankCardStateFactory
import ru.valvonex.client.screensimpl.screenlinkbankcard.factory.get
import ru.valvonex.client.screensimpl.screenlinkbankcard.interactor.LinkBankCardRocketInteractor
import ru.valvonex.client.utils.AgreementLinkUtils
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ResultType
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.initdata.AmountExceedInitData
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.models.screen.initdata.HtmlTextInitData
import ru.valvonex.models.screen.initdata.LinkBankCardInitData
import ru.valvonex.models.screen.initdata.LinkBankCardInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION
import ru.valvonex.models.screen.initdata.LinkBankCardInitData.Type.LINK_BEFORE_SECRET_ACTIVATION
import ru.valvonex.models.screen.initdata.LinkBankCardInitData.Type.LINK_ONLY
import ru.valvonex.models.screen.initdata.SecretActivationResultInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.payment.LinkBankCardTemplateState
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.tools.StringResourceWrapper

/**
 * Almost every method reads initData (type, certificate, stateForReplacement), so the behaviour
 * depends on the init data the screen was opened with. The navigator is kept as a field and also
 * handed to the base presenter.
 */
@BasePresenterScope
class LinkBankCardScreenPresenter @Inject constructor(
    private val strings: StringResourceWrapper,
    private val rocketInteractor: LinkBankCardRocketInteractor,
    private val billingRepository: BillingRepository,
    private val navigator: Navigator,
    private val intentStarter: IntentStarter,
    private val checkPsAccountAddedInteractor: CheckPsAccountAddedInteractorV2,
    private val certificateActivationInteractor: CertificateActivationInteractor,
    private val whoAmIProvider: VersionInfoProvider.WhoAmIRunner,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<LinkBankCardInitData>(screenResultProvider, rocketInteractor, presenterErrorHandler, navigator) {

    /**
     * Nothing runs on enter; all setup happens in onInited, which reads initData.
     */
    override fun onEnter() {
    }

    override fun onInited() {
        // The init event is sent first, before any of the streams below are started.
        rocketInteractor.sendLinkBankCardInit()
        // The result is mapped to an empty ScreenState so it fits fireUseCase, and it runs under
        // the CheckPsAccountAddedInteractor key, the same key checkPsAccount uses later.
        checkPsAccountAddedInteractor.rememberPsAccountsForCustomErrorHandling()
            .map { ScreenState() }
            .asFlow()
            .fireUseCase(CheckPsAccountAddedInteractor::class.java)

        // The factory state depends only on strings and initData, so it is fired at once, without
        // waiting for the account request below.
        LinkBankCardStateFactory.get(strings, initData)
            .fireState()

        // Each account info emitted by addPsAccount(CARDS) produces a new template state, fired
        // under the LinkBankCardTemplateState key.
        billingRepository.addPsAccount(PsKey.CARDS)
            .map { accountInfo ->
                LinkBankCardTemplateState().apply {
                    // The WebView client and bridge are set on the same state object as
                    // redirectUrl, so the fired state already holds its callbacks along with the
                    // URL.
                    initTemplateWebViewClient()
                    initBridge()
                    redirectUrl = accountInfo.redirect_url
                }
            }
            .fireUseCase(LinkBankCardTemplateState::class.java)
    }

    /**
     * Error and warning both go to handleTemplateError, with a null message turned into an empty
     * string. Success and repeat purchase both re-check the account. Fail is handled as a failed
     * link, and a button click only reports an event through rocketInteractor.
     */
    private fun LinkBankCardTemplateState.initBridge() {
        bridge = BankCardTemplateBridge(
            onCardError = { message, code ->
                handleTemplateError(message.orEmpty(), code)
            },
            onCardWarning = { message, code ->
                handleTemplateError(message.orEmpty(), code)
            },
            onSuccess = { checkPsAccount() },
            onFail = { handleLinkError() },
            onRepeatPurchase = { checkPsAccount() },
            onButtonClicked = {
                rocketInteractor.sendOpenPaymentFromLink()
            },
        )
    }

    /**
     * Load start and finish do nothing. Any load error, whatever its message, code or description,
     * is handled exactly like a failed link.
     */
    private fun LinkBankCardTemplateState.initTemplateWebViewClient() {
        webViewClient = BankCardTemplateWebViewClient(
            onLoadStarted = {
            },
            onLoadFinished = {
            },
            onLoadError = { errorMessage, errorCode, errorDescription ->
                handleLinkError()
            }
        )
    }

    /**
     * Each branch runs in one navigator transaction, so the close and the following show apply
     * together. A type that matches none of the three branches, such as null, does nothing and
     * leaves the screen open.
     */
    private fun handleLinkError() {
        when (initData.type) {
            // LINK_ONLY closes this screen together with the previous one and shows no result.
            LINK_ONLY -> {
                navigator.doInOneTransaction { nav -> with(nav) {
                    closeCurrentFragmentWithPrevious()
                }}
            }

            // Closes this screen and the previous one, then shows a FAIL certificate result that
            // carries initData.certificate, even if that is null.
            LINK_BEFORE_CERTIFICATE_ACTIVATION -> {
                navigator.doInOneTransaction { nav -> with(nav) {
                    closeCurrentFragmentWithPrevious()
                    showCertificateActivationResult(
                        CertificateActivationResultInitData().apply {
                            type = ResultType.FAIL
                            certificate = initData.certificate
                        }
                    )
                }}
            }

            LINK_BEFORE_SECRET_ACTIVATION -> {
                navigator.doInOneTransaction { nav -> with(nav) {
                    // Unlike the certificate branch, only this screen is closed before the FAIL
                    // secret result is shown.
                    closeCurrentFragment()
                    showSecretActivationResult(
                        SecretActivationResultInitData().apply {
                            type = ResultType.FAIL
                            certificate = initData.certificate
                        }
                    )
                }}
            }
            else -> {}
        }
    }

    private fun handleTemplateError(message: String, code: String?) {
        // Both onCardError and onCardWarning come here, so the branch depends on the code and
        // not on which callback fired. A null or any other code only shows a toast with the
        // message.
        when (code) {
            "AMOUNT_EXCEED" -> {
                // AMOUNT_EXCEED closes this screen and opens the amount-exceed screen. The link
                // type is mapped to a scenario: for example, LINK_BEFORE_SECRET_ACTIVATION gives
                // SECRET_ACTIVATION, and a null or unlisted type gives UNKNOWN.
                navigator.doInOneTransaction { nav -> with(nav) {
                    closeCurrentFragment()
                    showAmountExceed(
                        AmountExceedInitData().apply {
                            scenario = when (initData.type) {
                                LINK_ONLY -> AmountExceedInitData.Scenario.LINK_ONLY
                                LINK_BEFORE_CERTIFICATE_ACTIVATION -> AmountExceedInitData.Scenario.CERTIFICATE_ACTIVATION
                                LINK_BEFORE_SECRET_ACTIVATION -> AmountExceedInitData.Scenario.SECRET_ACTIVATION
                                else -> AmountExceedInitData.Scenario.UNKNOWN
                            }
                            // On this path the type is always NEW_PAYMENT_METHOD, and the
                            // certificate is passed through as it is.
                            type = AmountExceedInitData.Type.NEW_PAYMENT_METHOD
                            certificate = initData.certificate
                        }
                    )
                }}
            }

            else -> {
                // The message can be empty here when the template sent a null message.
                intentStarter.showToast(message)
            }
        }
    }

    // Checks whether the card got linked and continues the scenario this screen was opened for
    private fun checkPsAccount() {
        // The map body does its navigation as a side effect and always yields an empty
        // ScreenState. It runs under the CheckPsAccountAddedInteractor key.
        checkPsAccountAddedInteractor.checkPsAccountAdded(PsKey.CARDS)
            .map { result ->
                when (result) {
                    // Only SUCCESS moves the scenario forward, and what happens next depends on
                    // initData.type.
                    CheckPsAccountAddedInteractorV2.CheckPsAccountAddedResult.SUCCESS -> {
                        when (initData.type) {
                            LINK_ONLY -> {
                                navigator.doInOneTransaction { nav -> with(nav) {
                                    // LINK_ONLY closes only this screen, unlike the failure path,
                                    // which also closes the previous one.
                                    closeCurrentFragment()
                                }}
                            }

                            LINK_BEFORE_CERTIFICATE_ACTIVATION -> {
                                // With a null certificate nothing happens, and this screen stays
                                // open.
                                initData.certificate?.let { certificate ->
                                    certificateActivationInteractor.activate(
                                        certificateActivationType = CertificateActivationType.DEFAULT,
                                        certificate = certificate,
                                        stateForReplacement = initData.stateForReplacement,
                                        handleSuccess = { certificateInitData ->
                                            navigator.doInOneTransaction { nav -> with(nav) {
                                                // On success, error and payment-method-required, the
                                                // next screen is shown without closing this one.
                                                // Only amount-exceed closes it first.
                                                showCertificateActivationResult(certificateInitData)
                                            }}
                                        },
                                        handleAmountExceed = { amountExceedInitData ->
                                            navigator.doInOneTransaction { nav -> with(nav) {
                                                // This screen is closed before the amount-exceed
                                                // screen opens, in the same transaction.
                                                closeCurrentFragment()
                                                showAmountExceed(amountExceedInitData)
                                            }}
                                        },
                                        handlePaymentMethodRequired = { choosePaymentInitData ->
                                            navigator.doInOneTransaction { nav -> with(nav) {
                                                showChoosePaymentMethod(choosePaymentInitData)
                                            }}
                                        },
                                        handleError = { certificateInitData ->
                                            navigator.doInOneTransaction { nav -> with(nav) {
                                                showCertificateActivationResult(certificateInitData)
                                            }}
                                        }
                                    ).asFlow()
                                        .fireUseCase(CertificateActivationInteractor::class.java)
                                }
                            }

                            // Works like the certificate branch but with the SECRET activation
                            // type. Its success and error results are rebuilt as a
                            // SecretActivationResultInitData that keeps only the result type plus
                            // the certificate captured here.
                            LINK_BEFORE_SECRET_ACTIVATION -> {
                                initData.certificate?.let { certificate ->
                                    certificateActivationInteractor.activate(
                                        certificateActivationType = CertificateActivationType.SECRET,
                                        certificate = certificate,
                                        stateForReplacement = initData.stateForReplacement,
                                        handleSuccess = { certificateInitData ->
                                            navigator.doInOneTransaction { nav -> with(nav) {
                                                showSecretActivationResult(
                                                    SecretActivationResultInitData().apply {
                                                        // Only the type is copied from the activation
                                                        // result; other fields of certificateInitData are
                                                        // dropped.
                                                        type = certificateInitData.type
                                                        this.certificate = certificate
                                                    }
                                                )
                                            }}
                                        },
                                        handleAmountExceed = { amountExceedInitData ->
                                            navigator.doInOneTransaction { nav -> with(nav) {
                                                closeCurrentFragment()
                                                showAmountExceed(amountExceedInitData)
                                            }}
                                        },
                                        handlePaymentMethodRequired = { choosePaymentInitData ->
                                            navigator.doInOneTransaction { nav -> with(nav) {
                                                showChoosePaymentMethod(choosePaymentInitData)
                                            }}
                                        },
                                        handleError = { certificateInitData ->
                                            navigator.doInOneTransaction { nav -> with(nav) {
                                                showSecretActivationResult(
                                                    SecretActivationResultInitData().apply {
                                                        type = certificateInitData.type
                                                        this.certificate = certificate
                                                    }
                                                )
                                            }}
                                        }
                                    ).asFlow()
                                        .fireUseCase(CertificateActivationInteractor::class.java)
                                }
                            }
                            else -> {}
                        }
                    }

                    // ATTEMPTS_EXCEED and FAIL are handled the same way, as a failed link. Any
                    // other result is ignored, which leaves the screen as it is.
                    CheckPsAccountAddedInteractorV2.CheckPsAccountAddedResult.ATTEMPTS_EXCEED,
                    CheckPsAccountAddedInteractorV2.CheckPsAccountAddedResult.FAIL -> {
                        handleLinkError()
                    }

                    else -> {
                        //do nothing
                    }
                }
                // Every branch ends here, so the stream emits one empty ScreenState per check
                // result. The activation streams started above run as separate use cases.
                ScreenState()
            }.asFlow()
            .fireUseCase(CheckPsAccountAddedInteractor::class.java)
    }

    /** Runs the stream as this screen's use case under the key. */
    @JvmName("fireUseCaseOf")
    private fun Flow<ScreenState>.fireUseCase(key: Any) = fireUseCase(this, key)

    /**
     * Converts the Observable to a Flow and hands it to the Flow-based fireUseCase. The out
     * projection accepts streams of any ScreenState subtype.
     */
    private fun Observable<out ScreenState>.fireUseCase(key: Any) = fireUseCase(asFlow(), key)

    /**
     * Lets a built state be fired in chained style, as onInited does with the factory state.
     */
    @JvmName("fireStateOf")
    private fun ScreenState.fireState() = fireState(this)

    /**
     * Nothing is released here; the streams started by fireUseCase are left to the base presenter.
     */
    override fun onLeave() {

    }

    /**
     * Returns one flow per event type, each filtered from the session by ofType. The navigation
     * runs in onEach for every event of that type.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType<LinkBankCardTermOfUseEvent>()
                .onEach {
                    // The title and asset are resolved only inside the withWhoAmI callback,
                    // because the asset string depends on whoAmI.country_code.
                    whoAmIProvider.withWhoAmI { whoAmI ->
                        val title = strings.getString(R.string.terms_of_use)
                        // The country code picks a string resource id, and the resolved string is
                        // then passed on as htmlImageBaseUrl.
                        val assetFileName = strings.getString(AgreementLinkUtils.getTermOfUseLinkResId(whoAmI.country_code))
                        navigator.showHtmlTextScreen(
                            HtmlTextInitData.createAgreement(
                                title = title,
                                htmlImageBaseUrl = assetFileName
                            )
                        )
                    }
                },
            session.ofType<LinkBankCardCertificateRulesOfUseEvent>()
                .onEach {
                    // The certificate rules screen uses fixed strings and does not depend on
                    // whoAmI, unlike the terms-of-use screen.
                    val title = strings.getString(R.string.certificate_usage_rules_title)
                    // As with the terms of use, this string is passed under the htmlImageBaseUrl
                    // parameter of createAgreement.
                    val assetFileName = strings.getString(R.string.certificate_client_agreement_account_linking)
                    navigator.showHtmlTextScreen(
                        HtmlTextInitData.createAgreement(
                            title = title,
                            htmlImageBaseUrl = assetFileName
                        )
                    )
                }
        )
    }
}

/*
 * Drives the certificate activation screen: it reports impressions and clicks through
 * mRocketInteractor, renders an input form state for plain activations, and hands the entered code
 * to CertificateActivationInteractor. onEnter runs on every entry and decides from initData and
 * the private flags whether to retry, auto-start or close. The event flows from
 * subscribeToScreenEvents feed user input into checkAndActivate. checkAndActivate either detours
 * through authorization, leaving a flag that the next onEnter consumes, or calls activate with
 * four outcome callbacks that choose the next screen. The flags live as long as the presenter, so
 * one-shot actions are not repeated across entries.
 */
package ru.valvonex.client.screensimpl.screencertificateactivation

import ru.valvonex.client.R

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.billing.BillingUtils
import ru.valvonex.billing.interactors.CertificateActivationInteractor
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screencertificateactivation.event.CertificateActivationAfterTextChangedEvent
import ru.valvonex.client.screensimpl.screencertificateactivation.event.CertificateActivationButtonClickEvent
import ru.valvonex.client.screensimpl.screencertificateactivation.event.CertificateActivationRulesButtonClickEvent
import ru.valvonex.client.screensimpl.screencertificateactivation.interactor.CertificateActivationRocketInteractor
import ru.valvonex.constants.AuthSourceAction
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.screen.initdata.CertificateActivationInitData
import ru.valvonex.models.screen.initdata.HtmlTextInitData
import ru.valvonex.models.screen.initdata.SecretActivationResultInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.certificate.CertificateActivationState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

/**
 * Презентер экрана активации сертификата.
 * Если пользователь не авторизован, то показывается окно авторизации, после которой активация повторяется.
 * Результаты активации:
 * 1) Успех - показывается окно результата активации
 * 2) Превышение количества сертификатов - показывается окно "Превышение количества сертификатов"
 * 3) Необходима оплата - показывается окно выбора способа оплаты
 * 4) Остальные ошибки - показывается окно результата активации с ошибкой
 */

@BasePresenterScope
public class CertificateActivationScreenPresenter @Inject constructor(
    private val mStrings: StringResourceWrapper,
    private val mRocketInteractor: CertificateActivationRocketInteractor,
    private val mCertificateActivationInteractor: CertificateActivationInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    mNavigator: Navigator,
    private val mUserController: UserController,
) : BaseCoroutineScreenPresenter<CertificateActivationInitData>(screenResultProvider, mRocketInteractor, presenterErrorHandler, mNavigator) {
    /**
     * Runs on each entry, including the return from the auth screen opened by checkAndActivate, so
     * the order of the checks below matters: a pending post-auth retry wins over the one-shot
     * automatic activation.
     */
    override fun onEnter() {
        // Only the default type counts a section impression; secret and replacement flows skip it.
        if (initData.type == CertificateActivationType.DEFAULT) {
            val uiElement = RocketUiFactory.create(UIType.certificate_activation)
            mRocketInteractor.sectionImpressions(uiElement)
        }
        // Nothing in this block runs without a certificate in initData; a button click stores one
        // there so later entries can retry it.
        initData.certificate?.let { certificate ->
            if (mIsActivationAfterAuthNeeded && mUserController.isCurrentUserIvi) {
                mIsActivationAfterAuthNeeded = false
                checkAndActivate(certificate)
            } else if (initData.isAutoActivate || (initData.type == CertificateActivationType.SECRET || initData.hasReplacement())) {
                // Both flags are set together here and nowhere else, so this branch activates only
                // on the first entry; any later entry that still reaches it closes the screen
                // instead of activating a second time.
                if (!mIsSecretActivationUsed && !mIsReplacementUsed) {
                    mIsSecretActivationUsed = true
                    mIsReplacementUsed = true
                    checkAndActivate(certificate)
                } else {
                    mNavigator.closeCurrentFragment()
                }
            }
        }

        // The input form is rendered only for a default activation without replacement, so secret
        // and replacement screens get no form state. An auto-activated default certificate still
        // gets the form, filled with that certificate.
        if (initData.type == CertificateActivationType.DEFAULT && !initData.hasReplacement()) {
            fireState(
                    CertificateActivationState().apply {
                        certificate = initData.certificate
                        formattedCertificate = BillingUtils.formatCertificate(initData.certificate, initData.isAutoActivate)
                        isAutoActivate = initData.isAutoActivate
                        // isHidden becomes true after an automatic activation was redirected to
                        // the amount-exceed or payment screen (see checkAndActivate).
                        isHidden = initData.isHidden
                        title = mStrings.getString(R.string.certificate_activation_title)
                        rulesButtonCaption = mStrings.getString(R.string.certificate_activation_rules_button_caption)
                        inputPlaceholder = mStrings.getString(R.string.certificate_activation_input_placeholder)
                        inputCaption = mStrings.getString(R.string.certificate_activation_input_caption)
                        buttonCaption = mStrings.getString(R.string.certificate_activation_button_caption)
                    }
            )
        }
    }

    override fun onInited() {
        // No implementation required.
    }

    override fun onLeave() {
    }

    /**
     * Returns one flow per event type. In each flow the reporting step is chained before the
     * action, so the click is reported before any navigation or activation starts.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
            session
                    .ofType(CertificateActivationRulesButtonClickEvent::class.java)
                    .onEach { certificateActivationRulesButtonClickEvent ->
                        // rocket
                        mRocketInteractor.clickRuleButton()
                    }
                    .onEach { certificateActivationRulesButtonClickEvent ->
                        mNavigator.showHtmlTextScreen(
                                HtmlTextInitData().apply {
                                    htmlLink = mStrings.getString(R.string.certificate_activation_rules_link)
                                }
                        )
                    },

            session
                    .ofType(CertificateActivationButtonClickEvent::class.java)
                    .onEach { certificateActivationButtonClickEvent ->
                        // rocket
                        mRocketInteractor.clickActivateCertificateButton()
                    }
                    .onEach { certificateActivationButtonClickEvent ->
                        val certificate = certificateActivationButtonClickEvent.certificate
                        // Stored in initData so that, if checkAndActivate detours through
                        // authorization, the next onEnter retries this exact code. Clearing
                        // isAutoActivate keeps that re-entry out of the automatic branch and lets
                        // the form render as normal input.
                        initData.certificate = certificate
                        initData.isAutoActivate = false
                        checkAndActivate(certificate)
                    },

            session
                    .ofType(CertificateActivationAfterTextChangedEvent::class.java)
                    .onEach { _: CertificateActivationAfterTextChangedEvent -> if (!mIsStartTypingSent) {
                        // Only the first text change in this presenter's lifetime is reported;
                        // later keystrokes are ignored.
                        mIsStartTypingSent = true
                        mRocketInteractor.clickSymbol()
                    }
                    },
    )

    /**
     * Blank input is dropped silently: for example, "   " leads to neither auth nor a request.
     */
    fun checkAndActivate(certificate: String) {
        if (!certificate.isBlank()) {
            // An unauthorized user is sent to auth first; mIsActivationAfterAuthNeeded makes the
            // next onEnter call this method again with initData.certificate.
            if (!mUserController.isCurrentUserIvi) {
                mIsActivationAfterAuthNeeded = true
                mNavigator.showAuthFragment(AuthContext(AuthSourceAction.ACTIVATE_CERTIFICATE), false)
            } else {
                // activate receives the type (null is treated as DEFAULT), the code, the
                // replacement state and four callbacks in fixed order: success, certificate amount
                // exceeded, payment required, and error.
                val balance = mCertificateActivationInteractor.activate(
                        initData.type ?: CertificateActivationType.DEFAULT,
                        certificate,
                        initData.stateForReplacement,
                        { data -> // Успешная активация: показывается окно с результатом
                            mNavigator.doInOneTransaction(NavigatorTransaction { navigator ->
                                navigator.closeCurrentFragment()
                                // Closing this screen and opening the result happen in one
                                // transaction. The secret flow gets its own result screen, with
                                // init data rebuilt from the response plus the entered code, while
                                // other types pass the response through unchanged.
                                if (initData.type == CertificateActivationType.SECRET) {
                                    val secretActivationResultData = SecretActivationResultInitData().apply {
                                        type = data.type
                                        this.certificate = certificate
                                        activationResult = data.activationResult
                                        purchase = data.purchase
                                    }
                                    navigator.showSecretActivationResult(secretActivationResultData)
                                } else {
                                    navigator.showCertificateActivationResult(data)
                                }
                            })
                        },
                        {  // Превышение количества сертификатов. Если нет замены и сертификат не секретный, то показывается окно Превышение количества сертификатов
                            data ->
                            if (initData.type == CertificateActivationType.SECRET || initData.hasReplacement()) {
                                // Для секретного сертификата или при замене текущий экран закрывается в той же транзакции
                                mNavigator.doInOneTransaction(NavigatorTransaction { navigator ->
                                    navigator.closeCurrentFragment()
                                    // Secret and replacement screens are closed before the exceed
                                    // screen opens, so going back does not land on them.
                                    navigator.showAmountExceed(data)
                                })
                            } else {
                                // For a plain activation this screen stays under the exceed
                                // screen. If it was auto-activated, the flags are flipped so the
                                // return entry skips the one-shot branch of onEnter, which would
                                // otherwise close the screen, and renders the form with isHidden
                                // set.
                                if (initData.isAutoActivate) {
                                    initData.isAutoActivate = false
                                    initData.isHidden = true
                                }
                                mNavigator.showAmountExceed(data)
                                return@activate
                            }
                        },
                        {  // Необходима оплата. Если нет замены и сертификат не секретный, то показывается окно выбора способа оплаты
                            data ->
                            if (initData.type == CertificateActivationType.SECRET || initData.hasReplacement()) {
                                // Для секретного сертификата или при замене текущий экран закрывается в той же транзакции
                                mNavigator.doInOneTransaction(NavigatorTransaction { navigator ->
                                    navigator.closeCurrentFragment()
                                    navigator.showChoosePaymentMethod(data)
                                })
                            } else {
                                // Same flag flip as in the amount-exceed case, for the same
                                // reason, on return from the payment method screen.
                                if (initData.isAutoActivate) {
                                    initData.isAutoActivate = false
                                    initData.isHidden = true
                                }
                                mNavigator.showChoosePaymentMethod(data)
                                return@activate
                            }
                        },
                        { data -> // Ошибка активации: показывается окно с результатом
                            mNavigator.doInOneTransaction(NavigatorTransaction { navigator ->
                                navigator.closeCurrentFragment()
                                // Mirrors the success callback, but carries errorCode and
                                // errorDescription instead of activationResult and purchase.
                                if (initData.type == CertificateActivationType.SECRET) {
                                    val secretActivationResultData = SecretActivationResultInitData().apply {
                                        type = data.type
                                        this.certificate = certificate
                                        errorCode = data.errorCode
                                        errorDescription = data.errorDescription
                                    }
                                    navigator.showSecretActivationResult(secretActivationResultData)
                                } else {
                                    navigator.showCertificateActivationResult(data)
                                }
                            })
                        }
                )
                // The balance source returned by activate is converted from RxJava to a Flow and
                // passed to fireUseCase with ScreenState as the expected type.
                fireUseCase(balance.asFlow(), ScreenState::class.java)
            }
        }
    }

    /**
     * Set when auth is shown for an activation; cleared only when onEnter performs the retry.
     */
    private var mIsActivationAfterAuthNeeded = false
    /**
     * Set together with mIsSecretActivationUsed in onEnter and never reset, so the one-shot
     * automatic activation runs at most once per presenter.
     */
    private var mIsReplacementUsed = false
    private var mIsSecretActivationUsed = false
    /**
     * Guards the single start-typing report sent on the first text change.
     */
    private var mIsStartTypingSent = false
}

/*
 * Drives the unsubscribe acceptor warning dialog. It shows the title and subtitle from init data
 * with two button captions taken from string resources. Each user action becomes an analytics
 * call, then a result under UNSUBSCRIBE_ACCEPTOR_WARNING, then closing the fragment. Close and
 * toolbar back report CLOSE, the primary button reports ACCEPT, and the other button either
 * reports DECLINE or, when init data names a user certificate action, first activates that
 * certificate. A system back press sends a back event and closes the screen, but it sets no
 * result.
 */
package ru.valvonex.client.screensimpl.unsubscribeacceptorwarning

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.billing.interactors.CertificateActivationInteractor
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.unsubscribeacceptorwarning.event.UnsubscribeAcceptorWarningOtherButtonClickEvent
import ru.valvonex.client.screensimpl.unsubscribeacceptorwarning.event.UnsubscribeAcceptorWarningPrimaryButtonClickEvent
import ru.valvonex.client.screensimpl.unsubscribeacceptorwarning.interactor.UnsubscribeAcceptorWarningRocketInteractor
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.Action
import ru.valvonex.models.screen.initdata.UnsubscribeAcceptorWarningInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.UnsubscribeAcceptorWarningState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class UnsubscribeAcceptorWarningScreenPresenter @Inject constructor(
    val certificateActivationInteractor: CertificateActivationInteractor,
    val navigator: Navigator,
    val rocketInteractor: UnsubscribeAcceptorWarningRocketInteractor,
    val strings: StringResourceWrapper,
    presenterErrorHandler: PresenterErrorHandler,
    screenResultProvider: ScreenResultProvider
) : BaseCoroutineScreenPresenter<UnsubscribeAcceptorWarningInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    override fun onInited() {
    }

    /**
     * Returns true so the back press counts as handled; unlike the toolbar back handler, this path
     * stores no screen result before closing.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.rocket.back(rocketInteractor.provideRocketSection())
        navigator.closeCurrentFragment()
        return true
    }

    /**
     * Title and subtitle are copied from init data as they are; the captions use the same two
     * string ids that the click handlers later log.
     */
    override fun onEnter() {
        val initialState = UnsubscribeAcceptorWarningState().apply {
            title = initData.title
            subtitle = initData.subtitle
            primaryButtonCaption = strings.getString(R.string.string_7f140d69)
            otherButtonCaption = strings.getString(R.string.string_7f140d68)
        }
        fireState(initialState)
    }

    /**
     * Each flow handles one event type. In every handler the result is stored before navigator
     * closes the fragment, and analytics is sent first.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType<CloseButtonClickEvent>().onEach {
                // The close button is logged as cancel, while toolbar back below is logged as
                // back; both still give the CLOSE result.
                rocketInteractor.rocket.cancel(rocketInteractor.provideRocketSection())
                setResult(
                    ScreenResultKeys.UNSUBSCRIBE_ACCEPTOR_WARNING,
                    UnsubscribeAcceptorWarningInitData.Result(UnsubscribeAcceptorWarningInitData.Result.Type.CLOSE)
                )
                navigator.closeCurrentFragment()
            },
            session.ofType<ToolBarBackClickEvent>().onEach {
                rocketInteractor.rocket.back(rocketInteractor.provideRocketSection())
                setResult(
                    ScreenResultKeys.UNSUBSCRIBE_ACCEPTOR_WARNING,
                    UnsubscribeAcceptorWarningInitData.Result(UnsubscribeAcceptorWarningInitData.Result.Type.CLOSE)
                )
                navigator.closeCurrentFragment()
            },
            session.ofType<UnsubscribeAcceptorWarningPrimaryButtonClickEvent>().onEach {
                // Logged as a primary button with element id "cancel" and the caption shown on
                // that button.
                rocketInteractor.rocket.click(
                    RocketUiFactory.primaryButton(
                        "cancel",
                        rocketInteractor.strings.getString(R.string.string_7f140d69)
                    ),
                    rocketInteractor.provideRocketSection()
                )
                setResult(
                    ScreenResultKeys.UNSUBSCRIBE_ACCEPTOR_WARNING,
                    UnsubscribeAcceptorWarningInitData.Result(UnsubscribeAcceptorWarningInitData.Result.Type.ACCEPT)
                )
                navigator.closeCurrentFragment()
            },
            session.ofType<UnsubscribeAcceptorWarningOtherButtonClickEvent>().onEach {
                // Logged as an other button with element id "disable_autorenew" and the caption
                // shown on that button.
                rocketInteractor.rocket.click(
                    RocketUiFactory.otherButton(
                        "disable_autorenew",
                        rocketInteractor.strings.getString(R.string.string_7f140d68)
                    ),
                    rocketInteractor.provideRocketSection()
                )
                // Only USER_CERTIFICATE starts activation; any other action value goes to the
                // DECLINE branch.
                when (initData.otherButtonAction) {
                    Action.USER_CERTIFICATE -> {
                        // When the params are null, the also block is skipped, so no result is set
                        // and the screen stays open.
                        initData.otherButtonActionParams?.also {
                            // Success gives SUCCESS_HIDDEN_CERTIFICATE_ACTIVATION together with
                            // the purchase from the result; amount exceeded, payment method
                            // required and error each give DECLINE. These handlers only set the
                            // result; they do not close the screen.
                            certificateActivationInteractor.activate(
                                certificateActivationType = CertificateActivationType.DEFAULT,
                                certificate = it.certificate_key,
                                handleSuccess = { result ->
                                    setResult(
                                        ScreenResultKeys.UNSUBSCRIBE_ACCEPTOR_WARNING,
                                        UnsubscribeAcceptorWarningInitData.Result(
                                            type = UnsubscribeAcceptorWarningInitData.Result.Type.SUCCESS_HIDDEN_CERTIFICATE_ACTIVATION,
                                            purchase = result.purchase
                                        )
                                    )
                                },
                                handleAmountExceed = {
                                    setResult(
                                        ScreenResultKeys.UNSUBSCRIBE_ACCEPTOR_WARNING,
                                        UnsubscribeAcceptorWarningInitData.Result(UnsubscribeAcceptorWarningInitData.Result.Type.DECLINE)
                                    )
                                },
                                handlePaymentMethodRequired = {
                                    setResult(
                                        ScreenResultKeys.UNSUBSCRIBE_ACCEPTOR_WARNING,
                                        UnsubscribeAcceptorWarningInitData.Result(UnsubscribeAcceptorWarningInitData.Result.Type.DECLINE)
                                    )
                                },
                                handleError = {
                                    setResult(
                                        ScreenResultKeys.UNSUBSCRIBE_ACCEPTOR_WARNING,
                                        UnsubscribeAcceptorWarningInitData.Result(UnsubscribeAcceptorWarningInitData.Result.Type.DECLINE)
                                    )
                                }
                            ).doOnNext {
                                // Closing is tied to each item the activation stream emits, not to
                                // the handlers above.
                                navigator.closeCurrentFragment()
                            }.also { response ->
                                fireUseCase(response.asFlow(), ScreenState::class.java)
                            }
                        }
                    }
                    else -> {
                        // Declines at once and closes without calling the certificate interactor.
                        setResult(
                            ScreenResultKeys.UNSUBSCRIBE_ACCEPTOR_WARNING,
                            UnsubscribeAcceptorWarningInitData.Result(UnsubscribeAcceptorWarningInitData.Result.Type.DECLINE)
                        )
                        navigator.closeCurrentFragment()
                    }
                }
            }
        )
    }

    override fun onLeave() {
    }
}

/*
 * Drives a payment-method chooser shown before a certificate or secret activation. On entering, it
 * loads the available certificate payment methods from an Rx stream and turns the list into screen
 * state. Two or more methods produce a titled list; a single method skips the screen by opening
 * that method's linking screen; none just closes it. Screen events for the three "new" methods
 * lead to the same linking screens. On each of these paths, the screen's init data is cast to
 * ChoosePaymentMethodInitData, its activation type is mapped to the target screen's type, and its
 * certificate and stateForReplacement are passed along.
 */
package ru.valvonex.client.screensimpl.screenchoosepaymentmethod

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.billing.interactors.CertificatePaymentMethodsInteractor
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.screenchoosepaymentmethod.event.ChoosePaymentMethodNewBankCardEvent
import ru.valvonex.client.screensimpl.screenchoosepaymentmethod.event.ChoosePaymentMethodNewSberPayEvent
import ru.valvonex.client.screensimpl.screenchoosepaymentmethod.event.ChoosePaymentMethodNewSbpEvent
import ru.valvonex.client.screensimpl.screenchoosepaymentmethod.interactor.ChoosePaymentMethodRocketInteractor
import ru.valvonex.models.screen.initdata.ChoosePaymentMethodInitData
import ru.valvonex.models.screen.initdata.ChoosePaymentMethodInitData.Type
import ru.valvonex.models.screen.initdata.LinkBankCardInitData
import ru.valvonex.models.screen.initdata.LinkSberPayInitData
import ru.valvonex.models.screen.initdata.LinkSbpInitData
import ru.valvonex.models.screen.state.ChoosePaymentMethodState
import ru.valvonex.models.screen.state.certificate.CertificatePaymentMethodState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Scoped to the presenter DI scope, so one instance serves one screen.
 */
@BasePresenterScope
class ChoosePaymentMethodScreenPresenter @Inject constructor(
    mRocketInteractor: ChoosePaymentMethodRocketInteractor,
    private val mStrings: StringResourceWrapper,
    private val mCertificatePaymentMethodsInteractor: CertificatePaymentMethodsInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    mNavigator: Navigator
) : BaseCoroutineScreenPresenter<ChoosePaymentMethodInitData>(
    screenResultProvider, mRocketInteractor, presenterErrorHandler, mNavigator
) {

    /**
     * Loads the methods and converts the Rx result to a Flow, which fireUseCase receives together
     * with ChoosePaymentMethodState as the state class. Navigation for the one-method and empty
     * cases runs as a side effect inside map, before the state is returned.
     */
    override fun onEnter() {
        fireUseCase(
            mCertificatePaymentMethodsInteractor.getCertificatePaymentMethods()
                .map { methodStates ->
                    val state = when {
                        // With two or more methods, the user must choose, so the full list becomes
                        // the screen content with its title and description.
                        methodStates.size > 1 -> {
                            ChoosePaymentMethodState().apply {
                                // title and description string resources
                                title = mStrings.getString(R.string.string_7f1403ca)
                                description =
                                    mStrings.getString(R.string.string_7f1403c9)
                                // The method states are passed on unchanged; their order in the
                                // list is the order from the interactor.
                                paymentMethods = methodStates
                            }
                        }

                        // With exactly one method there is nothing to choose, so the screen
                        // replaces itself with that method's flow. For example, a single NEW_SBP
                        // entry with init type SECRET_ACTIVATION closes this screen and opens the
                        // SBP linking screen with LINK_BEFORE_SECRET_ACTIVATION.
                        methodStates.size == 1 -> {
                            when (methodStates.first().type) {
                                CertificatePaymentMethodState.Type.NEW_BANK_CARD -> {
                                    // Closing this screen and showing the next one in one
                                    // transaction keeps the chooser out of the back stack and
                                    // avoids an in-between state with neither screen shown.
                                    mNavigator.doInOneTransaction {
                                        it.closeCurrentFragment()
                                        it.showLinkBankCard(
                                            LinkBankCardInitData().apply {
                                                // CERTIFICATE_ACTIVATION and SECRET_ACTIVATION map
                                                // one-to-one, and any other init type becomes
                                                // UNKNOWN on the linking screen.
                                                type = when ((initData as ChoosePaymentMethodInitData).type) {
                                                    Type.CERTIFICATE_ACTIVATION -> LinkBankCardInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION
                                                    Type.SECRET_ACTIVATION -> LinkBankCardInitData.Type.LINK_BEFORE_SECRET_ACTIVATION
                                                    else -> LinkBankCardInitData.Type.UNKNOWN
                                                }
                                                // The certificate and the state to restore are
                                                // handed over so the linking screen can continue the
                                                // same activation.
                                                certificate = (initData as ChoosePaymentMethodInitData).certificate
                                                stateForReplacement = (initData as ChoosePaymentMethodInitData).stateForReplacement
                                            }
                                        )
                                    }
                                }

                                // Same replacement as the bank-card branch, using the SberPay
                                // linking screen and its own type enum.
                                CertificatePaymentMethodState.Type.NEW_SBERPAY -> {
                                    mNavigator.doInOneTransaction {
                                        it.closeCurrentFragment()
                                        it.showLinkSberPay(
                                            LinkSberPayInitData().apply {
                                                type = when ((initData as ChoosePaymentMethodInitData).type) {
                                                    Type.CERTIFICATE_ACTIVATION -> LinkSberPayInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION
                                                    Type.SECRET_ACTIVATION -> LinkSberPayInitData.Type.LINK_BEFORE_SECRET_ACTIVATION
                                                    else -> LinkSberPayInitData.Type.UNKNOWN
                                                }
                                                certificate = (initData as ChoosePaymentMethodInitData).certificate
                                                stateForReplacement = (initData as ChoosePaymentMethodInitData).stateForReplacement
                                            }
                                        )
                                    }
                                }

                                // Same replacement again, using the SBP linking screen.
                                CertificatePaymentMethodState.Type.NEW_SBP -> {
                                    mNavigator.doInOneTransaction {
                                        it.closeCurrentFragment()
                                        it.showLinkSbp(LinkSbpInitData().apply {
                                            type = when ((initData as ChoosePaymentMethodInitData).type) {
                                                Type.CERTIFICATE_ACTIVATION -> LinkSbpInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION
                                                Type.SECRET_ACTIVATION -> LinkSbpInitData.Type.LINK_BEFORE_SECRET_ACTIVATION
                                                else -> LinkSbpInitData.Type.UNKNOWN
                                            }
                                            certificate = (initData as ChoosePaymentMethodInitData).certificate
                                            stateForReplacement = (initData as ChoosePaymentMethodInitData).stateForReplacement
                                        })
                                    }
                                }

                                else -> {
                                    // A single method of any other type has no linking screen, so
                                    // the chooser just closes.
                                    mNavigator.doInOneTransaction { it.closeCurrentFragment() }
                                }
                            }
                            // An empty state is still emitted because map must return a value,
                            // even though the screen is already closing.
                            ChoosePaymentMethodState()
                        }

                        else -> {
                            // An empty method list leaves nothing to show or open, so the screen
                            // closes and an empty state is emitted.
                            mNavigator.doInOneTransaction { it.closeCurrentFragment() }
                            ChoosePaymentMethodState()
                        }
                    }
                    state
                }.asFlow(),
            ChoosePaymentMethodState::class.java
        )
    }

    /**
     * Returns one Flow for each handled event type, built from the session's ofType filter, and
     * onEach performs that event's navigation.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // Back closes only this screen, directly and not in a transaction, because nothing is
        // opened in its place.
        return arrayOf(
            session.ofType(BackEvent::class.java)
                .onEach { mNavigator.closeCurrentFragment() },

            session.ofType(ChoosePaymentMethodNewBankCardEvent::class.java)
                .onEach {
                    // Choosing a new bank card builds the same LinkBankCardInitData as the
                    // single-method path in onEnter, so both routes open the linking screen in the
                    // same way.
                    mNavigator.doInOneTransaction {
                        it.closeCurrentFragment()
                        it.showLinkBankCard(
                            LinkBankCardInitData().apply {
                                type = when ((initData as ChoosePaymentMethodInitData).type) {
                                    Type.CERTIFICATE_ACTIVATION -> LinkBankCardInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION
                                    Type.SECRET_ACTIVATION -> LinkBankCardInitData.Type.LINK_BEFORE_SECRET_ACTIVATION
                                    else -> LinkBankCardInitData.Type.UNKNOWN
                                }
                                certificate = (initData as ChoosePaymentMethodInitData).certificate
                                stateForReplacement = (initData as ChoosePaymentMethodInitData).stateForReplacement
                            }
                        )
                    }
                },

            session.ofType(ChoosePaymentMethodNewSberPayEvent::class.java)
                .onEach {
                    // Choosing SberPay mirrors the single-method SberPay branch in onEnter.
                    mNavigator.doInOneTransaction {
                        it.closeCurrentFragment()
                        it.showLinkSberPay(
                            LinkSberPayInitData().apply {
                                type = when ((initData as ChoosePaymentMethodInitData).type) {
                                    Type.CERTIFICATE_ACTIVATION -> LinkSberPayInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION
                                    Type.SECRET_ACTIVATION -> LinkSberPayInitData.Type.LINK_BEFORE_SECRET_ACTIVATION
                                    else -> LinkSberPayInitData.Type.UNKNOWN
                                }
                                certificate = (initData as ChoosePaymentMethodInitData).certificate
                                stateForReplacement = (initData as ChoosePaymentMethodInitData).stateForReplacement
                            }
                        )
                    }
                },

            session.ofType(ChoosePaymentMethodNewSbpEvent::class.java)
                .onEach {
                    // Choosing SBP mirrors the single-method SBP branch in onEnter.
                    mNavigator.doInOneTransaction {
                        it.closeCurrentFragment()
                        it.showLinkSbp(LinkSbpInitData().apply {
                            type = when ((initData as ChoosePaymentMethodInitData).type) {
                                Type.CERTIFICATE_ACTIVATION -> LinkSbpInitData.Type.LINK_BEFORE_CERTIFICATE_ACTIVATION
                                Type.SECRET_ACTIVATION -> LinkSbpInitData.Type.LINK_BEFORE_SECRET_ACTIVATION
                                else -> LinkSbpInitData.Type.UNKNOWN
                            }
                            certificate = (initData as ChoosePaymentMethodInitData).certificate
                            stateForReplacement = (initData as ChoosePaymentMethodInitData).stateForReplacement
                        })
                    }
                },
        )
    }

    /**
     * Nothing happens on init or leave, since all loading starts in onEnter.
     */
    override fun onInited() = Unit
    override fun onLeave() = Unit
}

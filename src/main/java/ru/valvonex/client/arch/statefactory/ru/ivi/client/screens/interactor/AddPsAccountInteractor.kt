/*
 * Decides which payment-method screen to open, after optionally checking linked accounts and
 * available purchase options. doBusinessLogic first leaves early with a failure-result screen when
 * userController.isCurrentUserIvi is false. Otherwise it launches a coroutine whose flow first
 * yields a can-add flag. For a true flag it reads subscription product options and picks a screen
 * by psKey. A local lambda builds the link-only init data used by both the success path and the
 * text-carrying fallback.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.valvonex.auth.UserController
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.constants.NavigationContext
import ru.valvonex.entity.AliveRunner
import ru.valvonex.factories.LinkPaymentMethodResultInitDataFactory
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.models.actiontexts.ActionTexts
import ru.valvonex.models.billing.LinkPaymentMethodCustomParams
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.initdata.LinkPaymentMethodInitData

class AddPsAccountInteractor @Inject constructor(
    val aliveRunner: AliveRunner,
    val billingRepository: BillingRepository,
    val navigator: Navigator,
    val paymentMethodController: PaymentMethodController,
    val userController: UserController,
) {
    /**
     * Returns at once, because navigation on the main path happens later inside the launched
     * coroutine, so callers cannot expect a screen to be shown on return.
     */
    fun doBusinessLogic(
        psKey: PsKey?,
        psAccountCheck: Boolean,
        disableNavigation: Boolean,
        texts: ActionTexts?,
        ruleId: Int?
    ) {
        if (!userController.isCurrentUserIvi) {
            // This branch needs a non-null psKey, since psKey is asserted non-null before the
            // failure data is built.
            val initData = LinkPaymentMethodResultInitDataFactory.createFail(
                psKey = psKey!!,
                navigationContext = NavigationContext.FROM_ACTION
            )
            navigator.showLinkPaymentMethodResult(initData)
            return
        }

        // The parameters shadow the outer ones so the fallback can pass a null psKey while keeping
        // the caller's texts, disableNavigation and ruleId.
        val showAddPsAccount: (PsKey?, Boolean, ActionTexts?, Int?) -> Unit = { psKey, disableNavigation, texts, ruleId ->
            val initData = LinkPaymentMethodInitData().apply {
                type = LinkPaymentMethodInitData.Type.LINK_ONLY
                this.psKey = psKey
                customParams = LinkPaymentMethodCustomParams().apply {
                    this.disableNavigation = disableNavigation
                    this.texts = texts
                    this.ruleId = ruleId
                }
                navigationContext = NavigationContext.FROM_ACTION
            }
            navigator.showLinkPaymentMethod(initData)
        }

        aliveRunner.newAliveWorkerCoroutineScope().launch {
            // This is a single-value flow, so each transformLatest block runs once for this input,
            // and accounts are queried only when psAccountCheck is true.
            flowOf(psAccountCheck)
                .transformLatest { check ->
                    if (check) {
                        // Adding is allowed only when the user has no linked accounts yet (or the request failed)
                        val result = billingRepository.getPsAccountsForCustomErrorHandling().transformLatest { result ->
                            when (result) {
                                is SuccessResult<*> -> emit((result.mT as Array<*>?).isNullOrEmpty())
                                else -> emit(true)
                            }
                        }
                        // For example, a success result holding two accounts emits false, and the
                        // next stage then does nothing; a null or empty array, or any non-success
                        // result, emits true.
                        emitAll(result)
                    } else {
                        emit(true)
                    }
                }
                .transformLatest { canAdd ->
                    if (canAdd) {
                        // With neither a key nor texts there is nothing specific to link, so the
                        // general payment-methods screen opens without reading product options.
                        if (psKey == null && texts == null) {
                            navigator.showPaymentMethods()
                        } else {
                            // Fallback for an unsupported or unavailable key: with texts it opens
                            // the link screen with no key, and without texts it opens the
                            // payment-methods screen.
                            val showError = {
                                if (texts != null) {
                                    showAddPsAccount(null, disableNavigation, texts, ruleId)
                                } else {
                                    navigator.showPaymentMethods()
                                }
                            }
                            // The chosen screen opens once for each options value the repository
                            // emits, and those values pass downstream only to be dropped by
                            // collect.
                            emitAll(
                                billingRepository.getSubscriptionProductOptions(false, false).onEach {
                                    when (psKey) {
                                        PsKey.CARDS -> {
                                            if (it.hasLinkPurchaseOption(PsMethod.CARD)) {
                                                showAddPsAccount(psKey, disableNavigation, texts, ruleId)
                                            } else {
                                                showError.invoke()
                                            }
                                        }

                                        PsKey.SBERPAY -> {
                                            // SberPay also needs
                                            // paymentMethodController.isSberAvailable, so a
                                            // linkable SBERPAY option with isSberAvailable false
                                            // still falls back to showError.
                                            if (it.hasLinkPurchaseOption(PsMethod.SBERPAY) && paymentMethodController.isSberAvailable) {
                                                showAddPsAccount(psKey, disableNavigation, texts, ruleId)
                                            } else {
                                                showError.invoke()
                                            }
                                        }

                                        PsKey.SBP -> {
                                            if (it.hasLinkPurchaseOption(PsMethod.SBP)) {
                                                showAddPsAccount(psKey, disableNavigation, texts, ruleId)
                                            } else {
                                                showError.invoke()
                                            }
                                        }

                                        else -> {
                                            // Any other key, including null when texts are
                                            // present, goes to the fallback.
                                            showError.invoke()
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
                .collect()
        }
    }
}

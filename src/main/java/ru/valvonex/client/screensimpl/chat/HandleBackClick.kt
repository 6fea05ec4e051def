/*
 * Handles a back click on a right-hand chat message by reading the back type of the message at the
 * event's adapter position and sending the user back to authorization, certificate entry,
 * payment-method choice or subscription choice. Each branch builds an Rx stream of chat states and
 * hands it to fire or fireUseCase, tagged with BackClickEvent. Nothing happens when
 * mChatScreenState is null or the back type has no branch.
 */
package ru.valvonex.client.screensimpl.chat

import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.client.screensimpl.chat.events.ChatEvents.BackClickEvent
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.utils.Assert

/**
 * The item at event.adapterPos must exist and be a ChatRightMessageState. A position out of range
 * or an item of another type throws instead of being ignored.
 */
internal suspend fun ChatPresenter.handleBackClick(event: BackClickEvent) {
    mChatScreenState?.let { screenState ->
        when ((screenState.items[event.adapterPos] as ChatRightMessageState).backType) {
            ChatRightMessageState.BackType.TO_AUTH -> {
                // Returns to authorization with the stored email or phone and clears the items'
                // error flags. mChatContextData must be set here.
                fire(
                    mChatEventInteractor.request(
                        ChatStateMachineRepository.Event.BACK,
                        mChatContextData!!.storedEmailOrPhone,
                    )
                        .doOnNext(ResetSmsErrorConsumer),
                    BackClickEvent::class.java,
                    null,
                )
            }

            // Restarts certificate entry and reports the certificate activation page again.
            ChatRightMessageState.BackType.TO_CERTIFICATE -> {
                fire(
                    mChatActivateCertificateInteractor.retypeCertificate()
                        .handleState(CertificateActivationPageImpressionHandler(this)),
                    BackClickEvent::class.java,
                    null,
                )
            }

            // Reloads product options for the current payment scenario so the user can choose
            // again. mChatContextData must be non-null, or the !! throws.
            ChatRightMessageState.BackType.TO_CHOOSE_PAYMENT -> {
                val scenario = mChatContextData!!.currentScenario

                if (scenario is ChatContextData.ScenarioType.PaymentContent) {
                    // With no stored purchaseOption, object_type is passed as null and object_id
                    // falls back to -1. PaymentContentOptionsHandler turns the options into chat
                    // states, and asFlow adapts the Rx stream for fireUseCase.
                    fireUseCase(
                        mBillingRepository.getAnyContentProductOptions(
                            scenario.purchaseOption?.object_type,
                            scenario.purchaseOption?.object_id ?: -1,
                            true,
                        )
                            .flatMap(
                                PaymentContentOptionsHandler(
                                    scenario,
                                    this,
                                )
                            )
                            .asFlow(),
                        BackClickEvent::class.java,
                    )
                } else if (scenario is ChatContextData.ScenarioType.PaymentSubscription) {
                    // PurchaseOptionsExtractor pulls the option list from the response.
                    // PaymentSubscriptionOptionsHandler then either reopens payment-method choice
                    // for the previously chosen option or closes the chat.
                    fireUseCase(
                        mBillingRepository.getSubscriptionProductOptions(
                            false,
                            true,
                            true,
                        )
                            .map(PurchaseOptionsExtractor)
                            .flatMap(
                                PaymentSubscriptionOptionsHandler(
                                    scenario,
                                    this,
                                )
                            )
                            .asFlow(),
                        BackClickEvent::class.java,
                    )
                } else {
                    // Any other scenario type fails the assertion and fires nothing.
                    Assert.fail("Unknown scenario in back to choose payment")
                }
            }

            // The cast is unchecked. A null mChatContextData, or a scenario that is not
            // PaymentSubscription, throws here before anything is fired.
            ChatRightMessageState.BackType.TO_CHOOSE_SUBSCRIPTION -> {
                val currentScenario = mChatContextData?.currentScenario
                        as ChatContextData.ScenarioType.PaymentSubscription

                // Сброс выбранной опции
                currentScenario.purchaseOption = null

                // The chosen option is cleared before reloading, so the scenario holds no
                // selection while the list is rebuilt. The subscriptionId is kept and passed to
                // PrepareChooseSubscriptionMapper. PrepareChooseSubscriptionRequestMapper then
                // maps the result on to a request.
                fireUseCase(
                    mBillingRepository.getSubscriptionProductOptions(
                        true,
                        true,
                        false,
                    )
                        .map(
                            PrepareChooseSubscriptionMapper(
                                this,
                                currentScenario.subscriptionId,
                            )
                        )
                        .flatMap(
                            PrepareChooseSubscriptionRequestMapper(this)
                        )
                        .asFlow(),
                    BackClickEvent::class.java,
                )
            }

            else -> {}
        }
    }
}

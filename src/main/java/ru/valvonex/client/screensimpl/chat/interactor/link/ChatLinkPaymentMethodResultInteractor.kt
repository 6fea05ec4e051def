/*
 * Handles a successful payment-method link by issuing a success command for the current
 * link-payment-method scenario in one navigator transaction.
 */
package ru.valvonex.client.screensimpl.chat.interactor.link

import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.models.billing.PsKey

@BasePresenterScope
class ChatLinkPaymentMethodResultInteractor @Inject constructor(
    val contextDataInteractor: ChatContextDataInteractor,
    val navigator: Navigator,
) {
    /**
     * Requires non-null chat context data with a LinkPaymentMethod scenario, or it throws.
     * Navigation runs at once, during the call, and the returned empty observable carries no
     * result.
     */
    fun showSuccessResult(psKey: PsKey): ObservableEmpty {
        contextDataInteractor.mChatContextData!!.let { contextData ->
            val scenario = contextData.currentScenario as ChatContextData.ScenarioType.LinkPaymentMethod
            // Passes the context, the key and the scenario together so the command has everything
            // it needs.
            navigator.doInOneTransaction(ChatLinkPaymentMethodAddSuccessCommand(contextData, psKey, scenario))
        }
        return ObservableEmpty.INSTANCE as ObservableEmpty
    }
}

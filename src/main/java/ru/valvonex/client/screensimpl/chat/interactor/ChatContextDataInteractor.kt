package ru.valvonex.client.screensimpl.chat.interactor

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.constants.ResultType
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.initdata.LinkPaymentMethodResultInitData

@BasePresenterScope
class ChatContextDataInteractor @Inject constructor() {
    /**
     * Must be assigned before the first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mChatContextData: ChatContextData

    val chatContextData: ChatContextData
        get() = mChatContextData

    /**
     * The result screen of a link-payment-method scenario: the linked method follows the current
     * scenario, and the screen goes back where the chat was opened from.
     */
    fun getResultInitData(type: ResultType): LinkPaymentMethodResultInitData =
        LinkPaymentMethodResultInitData().also { initData ->
            initData.type = type
            chatContextData.navigationContext?.let { initData.navigationContext = it }
            initData.psKey = when (chatContextData.currentScenario) {
                is ChatContextData.ScenarioType.LinkBankCard -> PsKey.CARDS
                is ChatContextData.ScenarioType.LinkSberPay -> PsKey.SBERPAY
                is ChatContextData.ScenarioType.LinkSbp -> PsKey.SBP
                else -> null
            }
        }
}

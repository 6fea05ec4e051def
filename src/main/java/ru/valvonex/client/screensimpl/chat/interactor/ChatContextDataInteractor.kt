package ru.valvonex.client.screensimpl.chat.interactor

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData

@BasePresenterScope
class ChatContextDataInteractor @Inject constructor() {
    /**
     * Must be assigned before the first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mChatContextData: ChatContextData

    val chatContextData: ChatContextData
        get() = mChatContextData
}

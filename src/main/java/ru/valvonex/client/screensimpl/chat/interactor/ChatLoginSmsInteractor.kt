/*
 * Holds the repository and auth for SMS login; Parameters carries the phone number and the SMS
 * code, both nullable.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

class ChatLoginSmsInteractor(
    internal val mRepository: ChatStateMachineRepository,
    val mAuth: Auth
) {

    data class Parameters(
        val phoneNum: String?,
        val sms: String?
    )
}

/*
 * Turns a state value into a success-section call on the auth interactor. LOGIN_SUCCESSFUL and
 * REGISTER_VIA_EMAIL_SUCCESSFUL both call emailLoginSuccessSection with the current scenario. Any
 * other value is ignored.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository

internal class LoginSuccessStateHandler(
    private val provider: ChatAuthScreenEventsProvider,
    private val data: ChatContextData,
) : (Any) -> Unit {
    /**
     * The state arrives as Any and is matched by equality, so values that are not states fall into
     * else.
     */
    override fun invoke(state: Any) {
        when (state) {
            ChatStateMachineRepository.State.LOGIN_SUCCESSFUL -> {
                provider.mRocketAuthInteractor.emailLoginSuccessSection(data.currentScenario)
            }

            ChatStateMachineRepository.State.REGISTER_VIA_EMAIL_SUCCESSFUL -> {
                provider.mRocketAuthInteractor.emailLoginSuccessSection(data.currentScenario)
            }

            else -> {}
        }
    }
}

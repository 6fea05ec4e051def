/*
 * A stateless singleton that builds a ChatRegisterResultState from an auth result. It takes the
 * active profile's display name, resolved through UserUtils with the resources wrapper, and that
 * profile's avatar info. It adds the two strings the caller passes and a fixed button action.
 */
package ru.valvonex.client.screensimpl.chat.factory

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.interactor.ChatRegisterEmailInteractor
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatRegisterResultState
import ru.valvonex.client.utils.UserUtils

internal object ChatRegisterResultStateFactory {
    fun create(
        authResultModel: ChatRegisterEmailInteractor.AuthResultModel,
        resourcesWrapper: ResourcesWrapper,
        registrationInCubederimon: String,
        registrationIsComplete: String,
    ): ChatRegisterResultState {
        // The arguments are positional, so their order must match the ChatRegisterResultState
        // constructor. The last argument is always an empty string.
        return ChatRegisterResultState(
            UserUtils.getProfileName(authResultModel.user.activeProfile, resourcesWrapper),
            authResultModel.user.activeProfile.avatar_info,
            registrationInCubederimon,
            registrationIsComplete,
            ChatButtonState.ButtonAction.REGISTER_RECOMMENDATIONS,
            "",
        )
    }
}

/*
 * Bundles a Navigator and a ChatContextDataInteractor for injection;
 * ChatForceRenewRepeatInteractor reads both public fields from it after a successful forced
 * renewal.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment.forcerenewerror

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor

@StabilityInferred(parameters = 0)
class ChatForceRenewErrorResultInteractor @Inject constructor(
    val navigator: Navigator,
    val contextDataInteractor: ChatContextDataInteractor,
)

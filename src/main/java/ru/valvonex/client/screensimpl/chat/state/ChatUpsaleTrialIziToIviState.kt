/*
 * Holds nullable read-only texts for a title block and two buttons, plus parameters for the
 * primary button's action; it extends no chat state class.
 */
package ru.valvonex.client.screensimpl.chat.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams

@StabilityInferred(parameters = 0)
class ChatUpsaleTrialIziToIviState(
    val title: String?,
    val description: String?,
    val subtitle: String?,
    val primaryButtonCaption: String?,
    val primaryButtonDescription: String?,
    primaryButtonAction: Action?,
    val primaryButtonActionParams: ActionParams?,
    val otherButtonCaption: String?,
)

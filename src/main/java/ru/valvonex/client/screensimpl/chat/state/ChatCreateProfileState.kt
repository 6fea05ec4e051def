/*
 * Pairs a Profile with a postfix string, with data-class equality and copy over both fields.
 */
package ru.valvonex.client.screensimpl.chat.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.profile.Profile

@StabilityInferred(parameters = 0)
data class ChatCreateProfileState(
    @JvmField val profile: Profile,
    @JvmField val postfix: String,
)

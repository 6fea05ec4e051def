/*
 * Carries the active profile's display name and its optional avatar for the screen's data binding.
 */
package ru.valvonex.client.screensimpl.sportstub.state

import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class ChildProfileState(
    @Value @JvmField var title: String,
    @Value @JvmField var avatar: ProfileAvatar?,
) : ScreenState()

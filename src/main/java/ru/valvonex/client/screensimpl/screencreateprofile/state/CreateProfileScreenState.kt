/*
 * Holds the create-profile screen's texts and its child-profile checkbox flags as one immutable
 * state object.
 */
package ru.valvonex.client.screensimpl.screencreateprofile.state

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * Every field has a default, so an empty instance gives blank texts and a visible, enabled,
 * unchecked checkbox.
 */
class CreateProfileScreenState(
    @Value
    val title: String = "",
    @Value
    val description: String = "",
    @Value
    val keyboardTopButtonTitle: String = "",
    @Value
    val changeAvatarButtonTitle: String = "",

    @Value
    val isChildProfileCheckBoxVisible: Boolean = true,
    @Value
    val isChildProfileCheckBoxEnabled: Boolean = true,
    @Value
    val isChildProfileCheckBoxChecked: Boolean = false,
) : ScreenState()

/*
 * Screen state holding a single flag for whether the button is active, false by default.
 */
package ru.valvonex.client.screensimpl.pincode

import ru.valvonex.models.screen.state.ScreenState

class PincodeEnableButtonSate(
    public val isButtonActive: Boolean = false,
) : ScreenState()

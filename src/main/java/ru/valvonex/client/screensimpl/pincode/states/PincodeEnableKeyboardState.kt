package ru.valvonex.client.screensimpl.pincode.states

import ru.valvonex.models.screen.state.ScreenState

/**
 * Вызов клавиатуры пинкода.
 */
class PincodeEnableKeyboardState : ScreenState()

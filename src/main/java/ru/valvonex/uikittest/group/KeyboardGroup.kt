/*
 * Declares a UI-kit test group named "Keyboard", with a short Russian description of a TV
 * keyboard.
 */
package ru.valvonex.uikittest.group

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.uikittest.BaseUiKitTestGroup

@StabilityInferred(parameters = 0)
class KeyboardGroup : BaseUiKitTestGroup(
    "Keyboard",
    "Клавиатура для TB"
)

/*
 * Declares a UI-kit test group named "Key", with a Russian description of keyboard buttons showing
 * an icon or text.
 */
package ru.valvonex.uikittest.group

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.uikittest.BaseUiKitTestGroup

@StabilityInferred(parameters = 0)
class KeyGroup : BaseUiKitTestGroup(
    "Key",
    "Кнопки для клавиатуры (STB). Могут содержать иконку или текст"
)

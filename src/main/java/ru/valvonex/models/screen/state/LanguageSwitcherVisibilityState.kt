/*
 * Holds a single visibility flag for the language switcher, hidden by default.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.processor.Value

class LanguageSwitcherVisibilityState(
    @Value
    var isVisible: Boolean = false
) : ScreenState()

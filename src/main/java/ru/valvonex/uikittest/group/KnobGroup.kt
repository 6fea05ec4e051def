package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Knob group by name and description; adds no tests here.
 */
class KnobGroup : BaseUiKitTestGroup("Knob", "Компонент Knob")

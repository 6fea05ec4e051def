package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the ControlButton group by name and description; adds no tests here.
 */
class ControlButtonGroup : BaseUiKitTestGroup("ControlButton", "Компонент Control Button")

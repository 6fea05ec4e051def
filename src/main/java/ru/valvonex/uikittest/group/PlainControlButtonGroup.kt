package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the PlainControlButton group by name and description; adds no tests here.
 */
class PlainControlButtonGroup : BaseUiKitTestGroup("PlainControlButton", "Компонент Plain Control Button")

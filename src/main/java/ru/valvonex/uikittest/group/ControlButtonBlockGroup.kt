package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the ControlButtonBlock group by name and description; adds no tests here.
 */
class ControlButtonBlockGroup : BaseUiKitTestGroup("ControlButtonBlock", "Компонент Control Button Block")

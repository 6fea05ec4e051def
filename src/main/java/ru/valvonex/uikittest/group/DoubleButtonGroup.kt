package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the DoubleButton group by name and description; adds no tests here.
 */
class DoubleButtonGroup : BaseUiKitTestGroup("DoubleButton", "Компонент Double Button")

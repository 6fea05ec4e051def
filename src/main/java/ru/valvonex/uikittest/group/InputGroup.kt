package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Input group by name and description; adds no tests here.
 */
class InputGroup : BaseUiKitTestGroup("Input", "Компонент Input")

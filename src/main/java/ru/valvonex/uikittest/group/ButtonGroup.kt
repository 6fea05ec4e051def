package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Button group by name and description; adds no tests here.
 */
class ButtonGroup : BaseUiKitTestGroup("Button", "Компонент Button")

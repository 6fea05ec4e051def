package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the ContextButton group by name and description; adds no tests here.
 */
class ContextButtonGroup : BaseUiKitTestGroup("ContextButton", "Компонент Context Button")

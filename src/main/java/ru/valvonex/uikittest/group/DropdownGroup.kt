package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Dropdown group by name and description; adds no tests here.
 */
class DropdownGroup : BaseUiKitTestGroup("Dropdown", "Компонент Dropdown")

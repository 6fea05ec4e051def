package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Bulb group by name and description; adds no tests here.
 */
class BulbGroup : BaseUiKitTestGroup("Bulb", "Компонент Bulb")

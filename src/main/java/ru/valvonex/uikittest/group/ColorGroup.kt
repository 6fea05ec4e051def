package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Color group by name and description; adds no tests here.
 */
class ColorGroup : BaseUiKitTestGroup("Color", "Компонент Color")

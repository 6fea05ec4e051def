package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Opacity group by name and description; adds no tests here.
 */
class OpacityGroup : BaseUiKitTestGroup("Opacity", "Компонент Opacity")

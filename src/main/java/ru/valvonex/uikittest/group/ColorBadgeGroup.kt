package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the ColorBadge group by name and description; adds no tests here.
 */
class ColorBadgeGroup : BaseUiKitTestGroup("ColorBadge", "Компонент Color Badge")

package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the GrowPlank group by name and description; adds no tests here.
 */
class GrowPlankGroup : BaseUiKitTestGroup("GrowPlank", "Компонент Grow Plank")

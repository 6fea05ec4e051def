package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Grid group by name and description; adds no tests here.
 */
class GridGroup : BaseUiKitTestGroup("Grid", "Компонент Grid")

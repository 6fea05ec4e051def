package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the GridNarrow group by name and description; adds no tests here.
 */
class GridNarrowGroup : BaseUiKitTestGroup("GridNarrow", "Компонент Grid Narrow")

package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the GridEven group by name and description; adds no tests here.
 */
class GridEvenGroup : BaseUiKitTestGroup("GridEven", "Компонент Grid Even")

package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the FilterTile group by name and description; adds no tests here.
 */
class FilterTileGroup : BaseUiKitTestGroup("FilterTile", "Компонент Filter Tile")

package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the BlankFilterTile group by name and description; adds no tests here.
 */
class BlankFilterTileGroup : BaseUiKitTestGroup("BlankFilterTile", "Компонент Blank Filter Tile")

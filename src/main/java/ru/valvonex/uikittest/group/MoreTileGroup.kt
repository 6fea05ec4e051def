package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the MoreTile group by name and description; adds no tests here.
 */
class MoreTileGroup : BaseUiKitTestGroup("MoreTile", "Компонент More Tile")

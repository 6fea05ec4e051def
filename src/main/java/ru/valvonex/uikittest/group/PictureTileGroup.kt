package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the PictureTile group by name and description; adds no tests here.
 */
class PictureTileGroup : BaseUiKitTestGroup("PictureTile", "Компонент Picture Tile")

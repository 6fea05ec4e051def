/*
 * Declares the BarTile test group, whose description contains escaped quotes, through
 * BaseUiKitTestGroup.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

class BarTileGroup
    : BaseUiKitTestGroup("BarTile", "Прямоугольный широкий тайл. Имеет \"лампочку\" (\"bulb\")")

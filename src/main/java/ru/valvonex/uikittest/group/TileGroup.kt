/*
 * Declares the "Tile" test group with its description; it adds no tests.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

@Suppress("unused")
class TileGroup : BaseUiKitTestGroup("Tile", "Прямоугольный компонент с иконкой, текстом и \"лампочкой\"") {
}

/*
 * Declares the "TeaserTile" test group with its description; it adds no tests.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

@Suppress("unused")
class TeaserTileGroup : BaseUiKitTestGroup("TeaserTile", "Длинная плашка-тизер с небольшой картинкой слева") {
}

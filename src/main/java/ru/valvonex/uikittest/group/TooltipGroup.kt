/*
 * Declares the "Tooltip" test group with its description; it adds no tests.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

@Suppress("unused")
class TooltipGroup : BaseUiKitTestGroup("Tooltip", "Контекстное прямоугольное облачко с подсказкой") {
}

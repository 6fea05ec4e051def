/*
 * Declares the "TextBadgeNew" test group with its description; it adds no tests.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

@Suppress("unused")
class TextBadgeNewGroup : BaseUiKitTestGroup(
    "TextBadgeNew",
    "Текстовая плашка"
) {
}

/*
 * Declares the "TipGuide" test group, passing a long description to the base class, and adds no
 * tests to it.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

@Suppress("unused")
class TipGuideGroup : BaseUiKitTestGroup(
    "TipGuide",
    "Тултипы, состоящие из иконки, заголовка и дополнительного текста, в разных комбинациях, с дополнительными элементами, в качестве иконок закрытия, иконки влево и иконки хвоста тултипа"
) {
}

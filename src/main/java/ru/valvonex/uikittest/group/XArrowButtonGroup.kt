/*
 * Declares the "XArrowButton" test group with its description; it adds no tests.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

@Suppress("unused")
class XArrowButtonGroup : BaseUiKitTestGroup("XArrowButton", "Кнопки со стрелкой для переключения по горизонтали") {
}

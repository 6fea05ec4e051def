/*
 * Declares the "YArrowButton" test group with its description; it adds no tests.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

@Suppress("unused")
class YArrowButtonGroup : BaseUiKitTestGroup("YArrowButton", "Кнопки со стрелкой для переключения по вертикали") {
}

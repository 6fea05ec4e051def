/*
 * Declares the "Tabs" test group with its description; it adds no tests of its own.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

class TabsGroup : BaseUiKitTestGroup("Tabs", "Компонент табов") {
}

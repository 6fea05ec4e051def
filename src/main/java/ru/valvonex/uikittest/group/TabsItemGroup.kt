/*
 * Declares the "TabsItem" test group with its description; it adds no tests.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

@Suppress("unused")
class TabsItemGroup : BaseUiKitTestGroup("TabsItem", "Внутренний компонент Tabs") {
}

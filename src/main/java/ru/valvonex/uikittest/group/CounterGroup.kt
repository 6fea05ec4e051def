package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Counter group by name and description; adds no tests here.
 */
class CounterGroup : BaseUiKitTestGroup("Counter", "Компонент Counter")

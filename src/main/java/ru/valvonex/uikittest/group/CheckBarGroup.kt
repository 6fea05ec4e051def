package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the CheckBar group by name and description; adds no tests here.
 */
class CheckBarGroup : BaseUiKitTestGroup("CheckBar", "Компонент Check Bar")

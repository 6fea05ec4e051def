package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Header group by name and description; adds no tests here.
 */
class HeaderGroup : BaseUiKitTestGroup("Header", "Компонент Header")

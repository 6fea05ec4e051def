package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Link group by name and description; adds no tests here.
 */
class LinkGroup : BaseUiKitTestGroup("Link", "Компонент Link")

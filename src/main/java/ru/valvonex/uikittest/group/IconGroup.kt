package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the Icon group by name and description; adds no tests here.
 */
class IconGroup : BaseUiKitTestGroup("Icon", "Компонент Icon")

package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the IconContainer group by name and description; adds no tests here.
 */
class IconContainerGroup : BaseUiKitTestGroup("IconContainer", "Компонент Icon Container")

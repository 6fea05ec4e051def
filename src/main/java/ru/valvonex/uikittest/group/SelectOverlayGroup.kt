package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the SelectOverlay group by name and description; adds no tests here.
 */
class SelectOverlayGroup : BaseUiKitTestGroup("SelectOverlay", "Компонент Select Overlay")

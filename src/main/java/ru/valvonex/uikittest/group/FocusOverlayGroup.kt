package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the FocusOverlay group by name and description; adds no tests here.
 */
class FocusOverlayGroup : BaseUiKitTestGroup("FocusOverlay", "Компонент Focus Overlay")

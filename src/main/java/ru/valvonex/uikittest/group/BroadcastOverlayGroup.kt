package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the BroadcastOverlay group by name and description; adds no tests here.
 */
class BroadcastOverlayGroup : BaseUiKitTestGroup("BroadcastOverlay", "Компонент Broadcast Overlay")

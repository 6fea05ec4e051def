package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the CompletedOverlay group by name and description; adds no tests here.
 */
class CompletedOverlayGroup : BaseUiKitTestGroup("CompletedOverlay", "Компонент Completed Overlay")

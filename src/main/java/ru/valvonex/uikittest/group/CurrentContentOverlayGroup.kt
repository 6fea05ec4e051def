package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the CurrentContentOverlay group by name and description; adds no tests here.
 */
class CurrentContentOverlayGroup : BaseUiKitTestGroup("CurrentContentOverlay", "Компонент Current Content Overlay")

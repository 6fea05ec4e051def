/*
 * Groups catalog quick links. quickLinks stays null until assigned, which is a different value
 * from an empty array.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class CatalogBlockState : ScreenState() {

    @Value
    var quickLinks: Array<CatalogItemState>? = null
}

/*
 * Extends a quick link item with enabled and selected flags and optional site section and category
 * ids. CatalogBlockState keeps these items in its quickLinks array.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class CatalogItemState : QuickLinkItemState() {

    @Value
    @JvmField
    var enabled = true

    @Value
    @JvmField
    var selected = false

    @Value
    @JvmField
    var siteSection: Int? = null

    @Value
    @JvmField
    var categoryId: Int? = null
}

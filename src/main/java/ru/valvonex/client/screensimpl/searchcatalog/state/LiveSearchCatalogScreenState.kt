/*
 * A screen state with one Boolean, isNewMenu, which is false unless set; @JvmField exposes it to
 * Java as a plain field.
 */
package ru.valvonex.client.screensimpl.searchcatalog.state

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class LiveSearchCatalogScreenState(
    @Value
    @JvmField
    var isNewMenu: Boolean = false,
) : ScreenState()

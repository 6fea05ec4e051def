/*
 * Row wrapping a SegmentedLandingMainBlockState; equality, hashing and copy derive from that state
 * alone.
 */
package ru.valvonex.client.screensimpl.screenlanding.row

import ru.valvonex.client.arch.uicomponent.row.BaseRow
import ru.valvonex.models.screen.state.landing.SegmentedLandingMainBlockState

data class SegmentedLandingMainRow(
    val state: SegmentedLandingMainBlockState,
) : BaseRow()

/*
 * Row wrapping a SegmentedLandingCopyrightBlockState, so two rows compare equal exactly when their
 * states do.
 */
package ru.valvonex.client.screensimpl.screenlanding.row

import ru.valvonex.client.arch.uicomponent.row.BaseRow
import ru.valvonex.models.screen.state.landing.SegmentedLandingCopyrightBlockState

data class SegmentedLandingCopyrightRow(
    val state: SegmentedLandingCopyrightBlockState,
) : BaseRow()

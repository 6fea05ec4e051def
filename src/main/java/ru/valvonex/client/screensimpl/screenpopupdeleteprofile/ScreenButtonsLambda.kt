/*
 * Lays out the dialog's button block inside a grid column scope and picks the wide or narrow
 * variant with isWideScreen. Both variants get the same bottom padding, grid column start and
 * span, and fireEvent callback. They differ only in which composable is called and in their log
 * tag.
 */
package ru.valvonex.client.screensimpl.screenpopupdeleteprofile

import ru.valvonex.client.R

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.column.DsKitGridColumnScope

private class ScreenButtonsLambda(
    private val columnStart: Int,
    private val columnSpan: Int,
    private val fireEvent: (ScreenEvent) -> Unit,
) {
    @Composable
    operator fun invoke(scope: DsKitGridColumnScope) {
        // The small dimension is read once and used as the bottom padding of whichever variant is
        // shown.
        val padding = dimenResource(R.dimen.dimen_small)
        val wide = isWideScreen()

        with(scope) {
            // column and columnSpan are extensions from the grid scope, so the branch runs inside
            // with(scope). The two log tags tell the variants apart.
            if (wide) {
                ButtonBlockWide(
                    modifier = Modifier.padding(
                        bottom = padding,
                    )
                        .logTag(
                            "ButtonBlock_Wide",
                        )
                        .column(
                            columnStart,
                        )
                        .columnSpan(
                            columnSpan,
                        ),
                    fireEvent = fireEvent
                )
            } else {
                ButtonBlockNarrow(
                    modifier = Modifier.padding(
                        bottom = padding,
                    )
                        .logTag(
                            "ButtonBlock_Narrow",
                        )
                        .column(
                            columnStart,
                        )
                        .columnSpan(
                            columnSpan,
                        ),
                    fireEvent = fireEvent
                )
            }
        }
    }
}

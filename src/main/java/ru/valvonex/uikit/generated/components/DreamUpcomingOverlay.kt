/*
 * Draws an upcoming-item overlay: a row with a filled background that holds one box with a primary
 * text and, when the type allows, a secondary text. The screen width picks a Grid, and that grid
 * plus the type are looked up in VarUpcomingOverlay to get the typography and an optional width
 * cap. Three previews pass the same strings with the types date, noText and other.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.Grid

/**
 * DreamUpcomingOverlay(primaryTextStr = "31 сентября", secondaryTextStr = "20:00", type = VarUpcomingOverlay.Type.date, testTag = "testTag" )
 */
@Composable
fun DreamUpcomingOverlay(
    primaryTextStr: String,
    secondaryTextStr: String,
    type: VarUpcomingOverlay.Type,
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp()
) {
    // The boundary is inclusive: a 600 dp screen gets Grid.Wide and a 599 dp one gets Grid.Narrow.
    // Passing screenWidth directly overrides the device value, for example in previews.
    val grid = if (screenWidth >= 600.dp) Grid.Wide else Grid.Narrow
    Row(
        modifier = modifier
            .drawBehind {
                // This runs in the draw phase behind the row's content and fills the row's whole
                // bounds. No corner radius is passed, so the drawRoundRect default of zero radius
                // applies.
                drawRoundRect(
                    color = VarUpcomingOverlay.ROOT.fillColor,
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A Box stacks its children at TopStart rather than one after another, so the secondary
        // text sits below the primary one only because of its top padding.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                // the width is only capped when a maximum is defined for this grid and type
                .let { base ->
                    VarUpcomingOverlay.text.widthMax(grid, type)?.let { base.widthIn(max = it) } ?: base
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // The tag suffix keeps each text separately addressable in UI tests.
            DsKitTextView(
                text = primaryTextStr,
                modifier = Modifier,
                typo = VarUpcomingOverlay.primaryText.typo(grid, type),
                color = VarUpcomingOverlay.primaryText.textColor,
                testTag = "$testTag-PrimaryText",
            )

            // When exists returns false, secondaryTextStr is accepted but never shown.
            if (VarUpcomingOverlay.secondaryText.exists(type)) {
                DsKitTextView(
                    text = secondaryTextStr,
                    modifier = Modifier
                        .reversablePadding(
                            reversable = false,
                            top = VarUpcomingOverlay.secondaryText.offsetTop(
                                type
                            ),
                        ),
                    typo = VarUpcomingOverlay.secondaryText.typo(grid, type),
                    color = VarUpcomingOverlay.secondaryText.textColor,
                    testTag = "$testTag-SecondaryText",
                )
            }
        }
    }
}

@Preview
@Composable
private fun DreamUpcomingOverlayPreview0() {
    DreamUpcomingOverlay(
        primaryTextStr = "31 \u0441\u0435\u043d\u0442\u044f\u0431\u0440\u044f",
        secondaryTextStr = "20:00",
        type = VarUpcomingOverlay.Type.date,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamUpcomingOverlayPreview1() {
    DreamUpcomingOverlay(
        primaryTextStr = "31 \u0441\u0435\u043d\u0442\u044f\u0431\u0440\u044f",
        secondaryTextStr = "20:00",
        type = VarUpcomingOverlay.Type.noText,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamUpcomingOverlayPreview2() {
    DreamUpcomingOverlay(
        primaryTextStr = "31 \u0441\u0435\u043d\u0442\u044f\u0431\u0440\u044f",
        secondaryTextStr = "20:00",
        type = VarUpcomingOverlay.Type.other,
        testTag = "testTag",
    )
}

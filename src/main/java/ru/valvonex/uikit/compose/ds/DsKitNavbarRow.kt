/*
 * Lays out a full-width box whose padding comes from optional spacing specs, then draws the
 * content top-start inside it.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun DsKitNavbarRow(
    xSpaceIn: DsNavbarRow.XSpace.BaseXSpace? = null,
    ySpaceIn: DsNavbarRow.YSpace.BaseYSpace? = null,
    testTag: String,
    modifier: Modifier = Modifier,
    navbarRowContent: @Composable () -> Unit = {},
) {

    val sizeScreenWidth = screenWidthDp()
    // Horizontal spacing is picked for the current screen width; a null spec gives zero side
    // padding.
    val xSpace = xSpaceIn?.byWidth(sizeScreenWidth)
    val padLeft = xSpace?.padLeft ?: 0.dp
    val padRight = xSpace?.padRight ?: 0.dp
    // Vertical spacing is used as given, and a null spec gives zero top and bottom padding.
    val padTop = ySpaceIn?.padTop ?: 0.dp
    val padBottom = ySpaceIn?.padBottom ?: 0.dp
    // Padding comes after fillMaxWidth, so it insets the content rather than narrowing the row.
    Box(
        modifier = modifier
            .fillMaxWidth(fraction = 1.0f)
            .padding(start = padLeft, top = padTop,end = padRight, bottom = padBottom)
            .testTag(testTag),
        contentAlignment = Alignment.TopStart
    ) {
        navbarRowContent()
    }
}

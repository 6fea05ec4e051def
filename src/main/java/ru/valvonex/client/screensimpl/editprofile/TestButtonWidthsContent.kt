/*
 * Shows a diagnostic panel of screen and grid measurements on a dark backdrop, so the values
 * behind column-based button sizing can be read side by side. Each value is read from the context,
 * configuration, density or integer resources and printed as a labelled line in a top-left column.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.intResource
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType

@Composable
private fun TestButtonWidths() {
    val context = LocalContext.current
    // Comes from GridHelper, while the next line reads the configuration's width in dp, so the two
    // sources can be compared.
    val screenWidthPx = GridHelper.getScreenWidth(context)
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    // Read from integer resources, so start and span can differ per resource qualifier.
    val columnStart = intResource(resourceId = R.integer.purchase_button_panel_column_start)
    val columnSpan = intResource(resourceId = R.integer.purchase_button_panel_column_span)
    val gridType = UiKitGridType.EVEN
    // The grid helper's column width is converted with the current density, so it prints as a Dp.
    val columnWidth = LocalDensity.current.run { GridHelper.getColumnWidth(gridType.value, context).toDp() }
    // Half the total column count, truncated toward zero: 7 columns give 3.5 and then 3.
    val columns = (GridHelper.getAllColumnsCount(gridType.value, context)/2f).toInt()
    val allColumns = GridHelper.getAllColumnsCount(gridType.value, context)
    // The outer box fills the screen and centers the full-width inner panel.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF3F4953))
        ,
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().background(Color(0xFF283038)),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TextView("columns=$columns", modifier = Modifier.padding(bottom = 2.dp))
                TextView("allColumns=$allColumns", modifier = Modifier.padding(bottom = 2.dp))
                TextView("columnStart=$columnStart", modifier = Modifier.padding(bottom = 2.dp))
                TextView("columnSpan=$columnSpan", modifier = Modifier.padding(bottom = 2.dp))
                TextView("columnWidth=${columnWidth}", modifier = Modifier.padding(bottom = 2.dp))
                // Wrapping the float in dp prints it in the same style as columnWidth, for example
                // 411.0.dp.
                TextView("screenWidthDp=${screenWidthDp.dp}", modifier = Modifier.padding(bottom = 2.dp))
                TextView("screenWidth=$screenWidthPx", modifier = Modifier.padding(bottom = 2.dp))
            }
        }
    }
}

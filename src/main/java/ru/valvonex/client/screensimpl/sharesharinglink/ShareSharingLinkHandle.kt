/*
 * Composable drawing a 32 by 4 dp rounded bar centred at the top of a full-width column, followed
 * by 8 dp of empty space.
 */
package ru.valvonex.client.screensimpl.sharesharinglink

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.alpha

@Composable
internal fun ShareSharingLinkHandle() {
    Column(
        modifier = Modifier
            .recomposeTrafficLight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box sits in ColumnScope, so align can centre the bar even though the column aligns
        // children to Start.
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .align(Alignment.CenterHorizontally)
                .background(DsColor.sofia.color.alpha(0.48f), RoundedCornerShape(4.dp))
                .size(32.dp, 4.dp)
        )

        Spacer(
            modifier = Modifier
                .recomposeTrafficLight()
                .height(8.dp)
        )
    }
}

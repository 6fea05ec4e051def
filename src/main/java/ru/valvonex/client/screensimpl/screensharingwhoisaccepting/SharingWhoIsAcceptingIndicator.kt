/*
 * Draws a small centred bar with 8 dp of space below it. The bar is a 32×4 dp strip with 4 dp
 * rounded corners, in the sofia colour at 48% alpha. It takes no parameters and holds no state.
 */
package ru.valvonex.client.screensimpl.screensharingwhoisaccepting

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

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.uikit.compose.alpha

@Composable
fun SharingWhoIsAcceptingIndicator() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Column aligns children to the start, so the bar overrides this with
        // CenterHorizontally to sit in the middle of the full width.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(
                    color = DsColor.sofia.color.alpha(0.48f),
                    shape = RoundedCornerShape(4.dp)
                )
                .size(width = 32.dp, height = 4.dp)
        )

        // This keeps any following content 8 dp below the bar.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/*
 * Draws the device limiter toolbar title as centered text from the page title string resource. The
 * typography is chosen by the caller and the color is fixed.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView

internal class DeviceLimiterToolbarTitle(
    private val screen: DeviceLimiterScreen,
    private val typo: DsTypo
) {

    /**
     * Declared as a RowScope extension, so it can only be invoked inside a Row. The text fills the
     * row width minus 40 dp start and 52 dp end padding, then centers within that span.
     */
    @Composable
    operator fun RowScope.invoke() {
        val title = stringResource(id = ru.valvonex.client.newappcore.R.string.page_title_settings_limit_devices)
        DsKitTextView(
            typo,
            color = DsColor.sofia.color,
            title = title,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, end = 52.dp),
            testTag = screen.formatTestTag("ToolbarTitleText")
        )
    }
}

/*
 * Draws a fixed trailer badge whose text comes from the localized string resource. It uses the
 * same size and style as the technical shields and a test tag formatted by the screen.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.valvonex.client.R
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextBadge

internal class TrailerBadgeContent(
    private val screen: ScreenLocals,
) {
    @Composable
    operator fun invoke() {
        DsKitTextBadge(
            text = stringResource(R.string.trailer),
            size = DsTextBadge.Size.Dokuta,
            style = DsTextBadge.Style.Culler,
            testTag = screen.format("TrailerBadge"),
        )
    }
}

/*
 * Renders a group heading for the payment methods screen as a design-system text view. Callers
 * pass only the title and an optional layout modifier.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
internal fun GroupTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    // Typography and color are fixed here, so every group title looks the same and only the text
    // varies.
    DsKitTextView(
        DsTypo.clymenti,
        DsColor.axum.color,
        "",
        modifier,
        text = title
    )
}

/*
 * Draws the content shield badge from the trailer info state. It uses the badge's own text and
 * style name, with a fixed size and a test tag formatted by the screen.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.runtime.Composable
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.contentcard.TrailerContentInfoState
import ru.valvonex.uikit.compose.ds.DsKitTextBadge

internal class ShieldContentBadge(
    private val state: TrailerContentInfoState,
    private val screen: ScreenLocals,
) {
    @Composable
    operator fun invoke() {
        val value = state.contentShieldItemState
        // If the shield item or its badge is missing, nothing is rendered.
        if (value?.badge != null) {
            val text = value.badge.text
            // A null style name, or a name not in DsTextBadge.Style, falls back to Dor.
            val style = value.badge.styleName?.let { DsTextBadge.Style.valueOf(it) } ?: DsTextBadge.Style.Dor
            // A badge whose text is null is still drawn, with empty text.
            DsKitTextBadge(
                text = text ?: "",
                size = DsTextBadge.Size.Dobra,
                style = style,
                testTag = screen.format("ShieldContent"),
            )
        }
    }
}

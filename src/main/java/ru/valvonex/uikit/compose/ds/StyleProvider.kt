/*
 * Lists six iconed text styles for a parameterized preview, which renders once for each style in
 * the sequence.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.valvonex.dskt.generated.organism.DsIconedText

/**
 * Private, so only previews in this file can reference it.
 */
private class StyleProvider : PreviewParameterProvider<DsIconedText.Style.BaseStyle> {
    override val values: Sequence<DsIconedText.Style.BaseStyle> = sequenceOf(
        DsIconedText.Style.Aurel,
        DsIconedText.Style.Defi,
        DsIconedText.Style.Gose,
        DsIconedText.Style.Mira,
        DsIconedText.Style.Ward,
        DsIconedText.Style.Yuto
    )
}

/*
 * Lists six iconed text sizes for a parameterized preview, which renders once for each value in
 * the sequence.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.valvonex.dskt.generated.organism.DsIconedText

/**
 * Private, so only previews in this file can reference it.
 */
private class SizeProvider : PreviewParameterProvider<DsIconedText.Size.BaseSize> {
    override val values: Sequence<DsIconedText.Size.BaseSize> = sequenceOf(
        DsIconedText.Size.Sumi,
        DsIconedText.Size.Ayame,
        DsIconedText.Size.Domo,
        DsIconedText.Size.Caner,
        DsIconedText.Size.Cho,
        DsIconedText.Size.Yori
    )
}

/*
 * Bundles a set of Dp sizes and two DsTypo text styles into one immutable value, so a whole layout
 * configuration travels together.
 */
package ru.valvonex.client.screensimpl.audioplayer

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Only posterCornerRadius has a default (20.dp); every other field must be passed, and copy() can
 * change single fields.
 */
internal data class AudioPlayerConstants(
    val horizontalPadding: Dp,
    val posterCornerRadius: Dp = 20.dp,
    val metaHorizontalPadding: Dp,

    val spacerUnderMetaHeight: Dp,
    val spacerUnderSeekbarHeight: Dp,

    val seekbarVerticalPadding: Dp,
    val seekBarHorizontalPadding: Dp,

    val playbackControlsHorizontalPadding: Dp,

    val metaSpacerHeight: Dp,

    val metaTitleStubHeight: Dp,
    val metaSubtitleStubHeight: Dp,
    val controlsSpacerWidth: Dp,
    val titleTypo: DsTypo,
    val subtitleTypo: DsTypo,
    val paywallSpacePadding: Dp,
)

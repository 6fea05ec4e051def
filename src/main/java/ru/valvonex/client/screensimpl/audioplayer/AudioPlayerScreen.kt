package ru.valvonex.client.screensimpl.audioplayer

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsTypo

internal val mobileConstants = AudioPlayerConstants(
    upperBarHeight = 48.dp,
    horizontalPadding = 24.dp,
    posterTopPadding = 12.dp,
    titleTopPadding = 8.dp,
    subtitleTopPadding = 8.dp,
    controlsTopPadding = 24.dp,
    controlsSpacing = 20.dp,
    progressBarHeight = 4.dp,
    speedButtonSize = 24.dp,
    iconSize = 16.dp,
    bottomPadding = 12.dp,
    titleTypo = DsTypo.melia,
    trackTitleTypo = DsTypo.heliria,
    posterMinHeight = 24.dp,
)

/**
 * A zero upper bar height gives the bar no reserved height on tablets.
 */
internal val tabletConstants = AudioPlayerConstants(
    upperBarHeight = 0.dp,
    horizontalPadding = 32.dp,
    posterTopPadding = 10.dp,
    titleTopPadding = 20.dp,
    subtitleTopPadding = 8.dp,
    controlsTopPadding = 36.dp,
    controlsSpacing = 36.dp,
    progressBarHeight = 4.dp,
    speedButtonSize = 28.dp,
    iconSize = 16.dp,
    bottomPadding = 44.dp,
    titleTypo = DsTypo.crephusa,
    trackTitleTypo = DsTypo.metioche,
    posterMinHeight = 24.dp,
)

/**
 * Screens with no provided value fall back to the phone constants.
 */
internal val LocalAudioPlayerConstants: ProvidableCompositionLocal<AudioPlayerConstants> =
    compositionLocalOf { mobileConstants }

/**
 * Used for the tablet player poster and for the end-screen poster in wide tablet mode.
 */
internal val TABLET_POSTER_SIZE = 332.dp

package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.px
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton

/**
 * Констатнты для Flow-экранов
 */
@Immutable
data class CommonFlowConstants(
    val isWideScreen: Boolean = false,
    val isPortrait: Boolean = true,
    val startPadding: Dp = 16.dp,
    val endPadding: Dp = 16.dp,
    val topPadding: Dp = 16.dp,
    val bottomPadding: Dp = 16.dp,
    val buttonsBottomPadding: Dp = 34.dp,
    val metaTextTypo: DsTypo = DsTypo.kleodora,
    val metaBottomPadding: Dp = 62.dp,
    val metaTextMaxLines: Int = 2,
    val betweenButtonsPadding: Dp = 12.dp,
    val btnSizeIn: DsButton.Size.BaseSize = DsButton.Size.Pest,
    val buttonIconSize: String = "16",
    val logoTextMaxWidth: Dp = 170.dp,
    val logoImageMaxWidth: Dp = 140.dp,
    val logoImageMaxHeight: Dp = 100.dp,
    val timeTextPaddingToNext: Dp = 6.dp,
    val timeTextTypo: DsTypo = DsTypo.maira,
    // A dp count as a Float: the flow screen passes dimenResource's value and the subtitle
    // layouts subtract it from the screen height in dp.
    val tabBarHeight: Float = 48f,
    val hasBackIcon: Boolean = false,
    val subtitlePaddingFromSides: Dp = 76.dp,
    val needSafeDrawingPadding: Boolean = true,
    val customScreenHeightForSubs: Dp? = null,
    val forceMetaEndPadding: Boolean = false,
) {
    /**
     * Equals 16 divided by 9 as a Float. Like the hint values below, it sits in the class body, so
     * it is left out of equals, hashCode, copy and toString and is the same for every instance.
     */
    val standard16to9Ratio: Float = 1.7777778f

    // Параметры анимации подсказки о скролле пейджера
    val pagerScrollHintHeightPx = 140.dp.px
    val pagerScrollHintAnimDurationMs = 2000
    val pagerScrollHintAnimDelayMs = 3000L
    /**
     * The first hint waits 2000 ms, and later repeats wait 3000 ms.
     */
    val pagerScrollHintFirstAnimDelayMs = 2000L
    /**
     * The hint plays three times in total.
     */
    val pagerScrollHintAnimIterations = 3
}

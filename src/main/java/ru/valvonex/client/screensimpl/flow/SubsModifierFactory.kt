package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Subtitle placement: start/end insets; in highlight the top offset is half the screen height plus 24% of it
 * ([isWide]) or 16%, otherwise the subtitles sit below the player frame with a 20 dp ([isWide]) or 16 dp gap.
 */
internal class SubsModifierFactory(
    private val isWide: Boolean,
    private val isHighlight: Boolean,
    private val screenHeight: Float,
    private val thisConstraintLayout: ConstraintLayoutScope,
    private val paddingStartEnd: Float,
    private val subsRef: ConstrainedLayoutReference,
    private val videoRef: ConstrainedLayoutReference,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        val divider = if (isWide) 0.24f else 0.16f
        // screenHeight is treated as dp. Example: 800 wide in highlight gives 800 * 0.24 + 400 =
        // 592. Outside highlight this holds the 20 or 16 dp gap.
        val centerForHighlight =
            if (isHighlight) screenHeight * divider + screenHeight / 2 else (if (isWide) 20 else 16).dp.value
        // The offset goes into the padding in highlight and into the constraint margin otherwise,
        // never both.
        val subsTop = if (isHighlight) centerForHighlight else 0f
        return with(thisConstraintLayout) {
            modifier
                .padding(start = paddingStartEnd.dp, end = paddingStartEnd.dp, top = subsTop.dp)
                .wrapContentSize(align = Alignment.Center)
                .constrainAs(subsRef, SubsTopConstraint(isHighlight, videoRef, centerForHighlight))
        }
    }
}

/*
 * Builds a subtitle modifier for a ConstraintLayout: the width is capped at 600 dp, the content is
 * centered in the space it gets, and the subtitle reference is constrained by
 * SubsCenteredConstraint.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

/** Subtitles with width capped at 600dp, placed at half the screen height plus 17% of it. */
internal class SubsWideModifier(
    private val screenHeight: Float,
    private val thisConstraintLayout: ConstraintLayoutScope,
    private val subsRef: ConstrainedLayoutReference,
) : (Modifier) -> Modifier {
    /**
     * The top margin is screenHeight / 2 + screenHeight * 0.17, so a screen height of 800 gives
     * 400 + 136 = 536 dp below the parent top.
     */
    override fun invoke(modifier: Modifier): Modifier =
        with(thisConstraintLayout) {
            modifier
                .widthIn(min = 0.dp, max = 600.dp)
                .wrapContentSize(align = Alignment.Center)
                .constrainAs(
                    subsRef,
                    SubsCenteredConstraint(topMargin = screenHeight / 2 + screenHeight * 0.17f),
                )
        }
}

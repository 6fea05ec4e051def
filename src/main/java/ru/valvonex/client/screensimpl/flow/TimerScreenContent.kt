/*
 * Draws a countdown footer inside a Box: a translucent label showing the timer count, an arrow
 * image below it, and an invisible tap area along the bottom. A tap fires EndScreenNextClickEvent,
 * then in a coroutine marks the scroll as not user-driven and animates the pager one page past
 * rememberedCurrentPage. Content is a BoxScope extension so its children can use align.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.launch

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.flow.event.EndScreenNextClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/** Content layout. */
@Stable
internal class TimerScreenContent(
    private val timer: MutableIntState,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val pagerState: PagerState,
    private val scrollByUserState: MutableState<Boolean>,
    private val rememberedCurrentPage: Int,
) {

    /**
     * The three children all align to BottomCenter and are separated by bottom padding. The text
     * sits 66dp up, the arrow 32dp up, and the 106dp-tall touch area starts at the edge and covers
     * both.
     */
    @Composable
    fun BoxScope.Content() {
        val dsTypo = DsTypo.amphiris
        // The timer value is the format argument of the string resource. Reading intValue here
        // makes this label recompose whenever timer changes.
        DsKitTextView(
            dsTypo,
            DsColor.sofia.color,
            "",
            modifier = Modifier
                .alpha(TitleAlpha)
                .padding(bottom = TitleBottomPadding)
                .align(Alignment.BottomCenter),
            text = stringResource(id = R.string.plus_end_scr_flow_end_test_timer, timer.intValue),
            textAlign = TextAlign.Center,
        )
        // The arrow uses the same 0.72 alpha as the label. The Image is built inside the lambda
        // from the painter it receives.
        UseDsIconPainterAndComposeOnSuccess(
            SoleaItem(
                main = SoleaTypedItem.arrowDown_32x12,
                modificator = SoleaColors.white,
            ),
            1f,
        ) { painter ->
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .alpha(TitleAlpha)
                    .padding(bottom = AroDownBottomPadding)
                    .align(Alignment.BottomCenter),
            )
        }
        // The scope belongs to this composition, so a running scroll animation is cancelled if
        // Content leaves the composition.
        val scope = rememberCoroutineScope()

        // Setting indication to null removes the visual press feedback. The remembered interaction
        // source keeps a single instance across recompositions.
        Box(
            modifier = Modifier
                .height(TouchAreaHeight)
                .fillMaxWidth(TouchAreaFillMaxWidth)
                .align(Alignment.BottomCenter)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        fireEvent(EndScreenNextClickEvent())
                        scope.launch {
                            // This is cleared before scrolling so that code reading
                            // scrollByUserState treats this page change as programmatic, not a
                            // swipe.
                            scrollByUserState.value = false
                            // The target comes from the fixed rememberedCurrentPage, not
                            // pagerState.currentPage. With rememberedCurrentPage 3, every tap on
                            // this instance animates to page 4.
                            pagerState.animateScrollToPage(rememberedCurrentPage + 1)
                        }
                    },
                )
        )
    }

    /**
     * TouchAreaFillMaxWidth 1f makes the tap area span the full width. TitleAlpha applies to both
     * the label and the arrow.
     */
    private companion object {
        private val TouchAreaHeight = 106.dp
        private const val TouchAreaFillMaxWidth = 1f
        private val TitleBottomPadding = 66.dp
        private val AroDownBottomPadding = 32.dp
        private const val TitleAlpha = 0.72f
    }
}

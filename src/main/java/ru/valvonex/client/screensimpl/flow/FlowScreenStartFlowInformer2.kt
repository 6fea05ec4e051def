/*
 * Draws a card that introduces the start of the flow, for use as the content row of a
 * swipe-to-dismiss container. The class holds the owning FlowScreen, which provides layout
 * constants and test-tag formatting, and the DismissState that the container also uses. invoke
 * lays out an icon, a title, a subtitle and a close button in a ConstraintLayout. Tapping the
 * close button dismisses through that shared state, so it ends the same way a swipe does.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.material3.ExperimentalMaterial3Api
import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.launch
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.UseDsIconPainterAndComposeOnSuccess
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Builds a new instance for each call and keeps no state of its own. Whether the card is visible
 * depends entirely on the DismissState passed in.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
internal class FlowScreenStartFlowInformer2(
    private val screen: FlowScreen,
    private val dismissState: DismissState,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(scope: RowScope) {
        // Every padding value and the wide-screen flag are read from the screen's composition
        // local, so the card follows the flow's common layout settings.
        val startPadding = screen.LocalCommonFlowConstants.current.startPadding
        val endPadding = screen.LocalCommonFlowConstants.current.endPadding
        val isWideScreen = screen.LocalCommonFlowConstants.current.isWideScreen
        // On wide screens the card takes start and end padding instead of the full width, and the
        // padding added after safeDrawingPadding applies again. For example, a startPadding of
        // 16.dp gives 32.dp plus the inset on that side, while a narrow screen gives only 16.dp
        // plus the inset.
        val modifier = Modifier
            .conditional(
                isWideScreen,
                ifTrue = {
                    padding(start = startPadding, end = endPadding)
                },
                ifFalse = {
                    fillMaxWidth()
                },
            )
            .wrapContentHeight()
            .safeDrawingPadding()
            .padding(
                start = startPadding,
                top = screen.LocalCommonFlowConstants.current.topPadding,
                end = endPadding,
            )

        // clip comes before background so the fill keeps the 16.dp rounded corners. The end
        // padding is only 8.dp, which lets the close icon sit nearer the edge than the text does.
        ConstraintLayout(
            modifier = modifier
                .clip(RoundedCornerShape(16.dp))
                .background(DsColor.zeila.color, RectangleShape)
                .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
        ) {
            // There are four references, one for each child below, and each is bound through
            // constrainAs.
            val (icon, title, subtitle, close) = createRefs()
            val iconPath = SoleaItem(SoleaTypedItem.multiseries_20, SoleaColors.white)
            // The leading icon is emitted only inside the painter callback and is pinned to the
            // card's top-start corner.
            UseDsIconPainterAndComposeOnSuccess(
                iconPath,
                1F,
            ) { iconPainter ->
                Image(
                    painter = iconPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(icon) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        }
                )
            }
            // The title has a fixed 248.dp width and starts 12.dp after the icon's end, level with
            // the top.
            DsKitTextView(
                modifier = Modifier
                    .width(248.dp)
                    .constrainAs(title) {
                        start.linkTo(icon.end, 12.dp)
                        top.linkTo(parent.top)
                    },
                typo = DsTypo.clymenti,
                color = DsColor.sofia.color,
                text = stringResource(R.string.flowStartBubbleTitle),
                testTag = screen.formatTestTag("StartInformerTitle"),
            )
            // The subtitle shares the title's start edge and sits directly under it. Its width is
            // also fixed, so longer text wraps instead of widening the card.
            DsKitTextView(
                modifier = Modifier
                    .width(248.dp)
                    .constrainAs(subtitle) {
                        start.linkTo(title.start)
                        top.linkTo(title.bottom)
                    },
                typo = DsTypo.kleodora,
                color = DsColor.sofia.color,
                text = stringResource(R.string.flowStartBubbleText),
                testTag = screen.formatTestTag("StartInformerSubtitle"),
            )

            // dismiss is a suspend function and clickable's callback is not, so the tap launches
            // it in a scope tied to this composition.
            val coroutineScope = rememberCoroutineScope()
            UseDsIconPainterAndComposeOnSuccess(
                SoleaItem(
                    SoleaTypedItem.closeCircle_20,
                    SoleaColors.whiteBana,
                ),
                1F,
            ) { iconPainter ->
                Image(
                    painter = iconPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(close) {
                            // The close icon is pinned top-end with no constraint against the
                            // fixed-width text. It therefore stays in the corner whatever the
                            // card's width.
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        }
                        .clickable {
                            coroutineScope.launch {
                                // This dismisses in the EndToStart direction, the same outcome as
                                // swiping the card toward the start edge.
                                dismissState.dismiss(DismissDirection.EndToStart)
                            }
                        },
                )
            }
        }
    }
}

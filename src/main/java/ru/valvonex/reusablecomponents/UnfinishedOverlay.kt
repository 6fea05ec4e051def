/*
 * Draws an overlay for an unfinished item: a bottom gradient, then a bottom row with the title, a
 * second line and an optional action button, and an optional delete button in the top-right
 * corner. The second line shows the new-episodes badge when it has text and the subtitle
 * otherwise. Each button appears only when its callback is non-null. `progress` only decides
 * whether the gradient leaves room at the bottom. Texts and the row button take formats from the
 * current screen's locals, looked up by fixed keys.
 */
package ru.valvonex.reusablecomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.tools.accessibility.describedInteractionHandler
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitTextBadge
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The caller's `modifier` sets the overlay's size, since the gradient fills the parent. A null
 * title or subtitle renders as empty text rather than being dropped.
 */
@Composable
fun UnfinishedOverlay(
    progress: Int,
    title: String?,
    subtitle: String?,
    modifier: Modifier,
    newEpisodesTextBadge: TextBadge? = null,
    onDeleteClick: (() -> Unit)? = null,
    onPlayClick: (() -> Unit)? = null,
) {
    // Read once here, so every `format` lookup below uses the same screen.
    val screenLocals = LocalScreen.current

    // Later children draw on top, so the gradient stays behind the texts and buttons. Its six
    // stops are evenly spaced: clear down to 40% of the height, then 0.24, 0.48 and 0.72 alpha at
    // 60%, 80% and the bottom. With any progress it stops 2dp short of the bottom.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Darkening gradient towards the bottom, behind the texts
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .matchParentSize()
                .padding(bottom = if (progress > 0) 2.dp else 0.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            DsColor.osaka.color.copy(alpha = 0f),
                            DsColor.osaka.color.copy(alpha = 0f),
                            DsColor.osaka.color.copy(alpha = 0f),
                            DsColor.osaka.color.copy(alpha = 0.24f),
                            DsColor.osaka.color.copy(alpha = 0.48f),
                            DsColor.osaka.color.copy(alpha = 0.72f)
                        )
                    )
                )
        )

        // `weight(1f)` on the column means the button keeps its own width and the texts take
        // whatever is left. The 12dp bottom padding lifts the row above the 2dp strip that is
        // uncovered when progress is above zero.
        Row(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth()
                .padding(start = 12.dp, end = 8.dp, bottom = 12.dp)
                .align(Alignment.BottomStart),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The fixed 20dp height keeps this line's space even when the title is null and
                // shows as empty.
                DsKitTextView(
                    style = DsTypo.amphiris,
                    color = DsColor.sofia.color,
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .height(20.dp),
                    text = title.orEmpty(),
                    format = screenLocals.format("itemTitle")
                )

                // Both checks must pass before the badge is shown. A badge whose text is null or
                // "" falls back to the subtitle, so the badge and subtitle never appear together.
                if (newEpisodesTextBadge != null && newEpisodesTextBadge.text.isNullOrEmpty().not()) {
                    // The map lookup yields null for an unknown or missing style name, and `Ran`
                    // is used then.
                    val style = DsTextBadge.Style.all[newEpisodesTextBadge.styleName]
                    DsKitTextBadge(
                        text = newEpisodesTextBadge.text.orEmpty(),
                        size = DsTextBadge.Size.Nuboo,
                        style = style ?: DsTextBadge.Style.Ran,
                        format = screenLocals.format("itemNewEpisodesTextBadge")
                    )
                } else {
                    // Drawn at 0.72 alpha and 16dp high, so it sits below the title's 20dp line.
                    DsKitTextView(
                        style = DsTypo.kleodora,
                        color = DsColor.sofia.color,
                        modifier = Modifier
                            .recomposeTrafficLight()
                            .height(16.dp)
                            .alpha(0.72f),
                        text = subtitle.orEmpty(),
                        format = screenLocals.format("itemSubtitle")
                    )
                }
            }

            // The lambda parameter is unused; `onPlayClick` itself is passed on, and the button
            // exists only when it is non-null.
            onPlayClick?.let {
                DsKitSimpleControlButton(
                    interactionHandler = describedInteractionHandler(action = onPlayClick),
                    testTag = screenLocals.format("itemButton"),
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .width(24.dp)
                        .padding(bottom = 6.dp),
                    icon = SoleaItem(SoleaTypedItem.contextActions_4x16),
                    sizeIn = DsSimpleControlButton.Size.Blast,
                    styleIn = DsSimpleControlButton.Style.Flir,
                )
            }
        }

        // This button is a direct child of the outer box, outside the row. It is aligned to the
        // top-right corner, gets none of the row's padding, and is drawn last, so it lies over the
        // gradient.
        onDeleteClick?.let {
            DsKitSimpleControlButton(
                "",
                icon = SoleaItem(SoleaTypedItem.closeCircle_20),
                styleIn = DsSimpleControlButton.Style.Flir,
                sizeIn = DsSimpleControlButton.Size.Shrub,
                modifier = Modifier
                    .recomposeTrafficLight()
                    .align(Alignment.TopEnd),
                onClick = { onDeleteClick() }
            )
        }
    }
}
